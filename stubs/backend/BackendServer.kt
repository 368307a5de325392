// Stand-in for the app's backend servers, which can't be had (see BackendServer below).
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's backend, which can't be had: the servers the Retrofit services of
 * com.common.components call (api.browser1.app, files.browser1.app, tracking.example,
 * www.olimodo.com, geo.example, movies.example), the search proxy's hosts (*.search.example, which
 * app.search2.SearchProxyClient asks), the maker's feeds portal and legal pages (www.newsportal.example,
 * vendor-site.example, which the web views load) and the Firebase Remote Config server that the
 * stand-in in stubs/firebase fetches from (firebaseremoteconfig.googleapis.com). One local HTTP
 * server on a free port serves their endpoints from the files of a data folder that a run or test
 * gives it, and keeps what the app sends. [start] points the app's server-address settings (com.common.components.serverapi.ServerAddress)
 * at it, [stop] points them back.
 *
 * - GET and HEAD: the file at the request's path under [data] (or that path with ".json"), with its
 *   ETag; 404 when there is none. Host configs, user agents, scripts, the player blacklist, the
 *   intro config, top websites, TV recommendations, the geo-location, movies and the remote config
 *   (remote-config.json) are such files.
 * - POST /ads/request: the first ad of data/ads/<placement>.json that the user has not dismissed;
 *   none (204) for a paid user.
 * - POST /v1/app-start: opens a session (a new user id when the app sends none) and answers its
 *   token; /v1/events, /v1/feedback and GET /v1/ext-event/code take only a session's token (else 401).
 * - GET /geo-location: the caller's own address as "ip", with the data's geo-location.json (its country).
 * - GET /ping: 204, the search proxy's latency probe. GET /search (the proxy): q (URL-encoded, as sent) put in
 *   place of "%s" in the search_url of data/search-proxy.json, answered with that file's flags
 *   (is_desktop_mode, disable_adblocker); 404 when the data has no such file.
 * - Any other POST: the file at its path, as GET.
 * Every request is kept in [requests], in order.
 */
class BackendServer(val data: File) {
    class Request(val method: String, val path: String, val query: String?, val body: String)

    val requests = CopyOnWriteArrayList<Request>()
    private val sessions = HashMap<String, JsonObject>()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val address: String get() = "http://127.0.0.1:" + server.address.port
    private var before = emptyMap<String, String?>()

    init {
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
    }

    fun start(): BackendServer {
        server.start()
        before = HOSTS.associateWith { System.getProperty("server.$it") }
        HOSTS.forEach { System.setProperty("server.$it", address) }
        return this
    }

    fun stop() {
        before.forEach { (host, to) -> if (to == null) System.clearProperty("server.$host") else System.setProperty("server.$host", to) }
        server.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        requests.add(Request(exchange.requestMethod, path, exchange.requestURI.query, body))
        val auth = exchange.requestHeaders.getFirst("Authorization")
        val session = synchronized(sessions) { sessions[auth] }
        when {
            path == "/ads/request" -> answer(exchange, pickAd(gson.fromJson(body, JsonObject::class.java)))
            path == "/v1/app-start" -> answer(exchange, openSession(gson.fromJson(body, JsonObject::class.java)))
            path.startsWith("/v1/") && session == null -> answer(exchange, null, 401)
            path == "/v1/ext-event/code" -> answer(exchange, gson.toJson(mapOf("code" to session!!.get("session_id").asString)))
            path.startsWith("/v1/") -> answer(exchange, gson.toJson(mapOf("success" to true)))
            path == "/ping" -> answer(exchange, null)
            path == "/geo-location" -> answer(exchange, gson.fromJson(File(data, "geo-location.json").readText(), JsonObject::class.java)
                .apply { addProperty("ip", exchange.remoteAddress.address.hostAddress) }.toString())
            path == "/search" -> preprocessQuery(exchange.requestURI.rawQuery).let { answer(exchange, it, if (it == null) 404 else 200) }
            else -> {
                val file = listOf(File(data, path), File(data, "$path.json")).firstOrNull { it.isFile }
                if (file == null) return answer(exchange, null, 404)
                exchange.responseHeaders.add("ETag", "\"" + file.readBytes().contentHashCode().toString(16) + "\"")
                answer(exchange, file.readText(), head = exchange.requestMethod == "HEAD")
            }
        }
    }

    private fun openSession(start: JsonObject): String {
        val userId = start.get("user_id")?.takeUnless { it.isJsonNull }?.asString ?: UUID.randomUUID().toString()
        val session = JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("session_id", UUID.randomUUID().toString())
            addProperty("jwt", UUID.randomUUID().toString())
        }
        synchronized(sessions) { sessions[session.get("jwt").asString] = session }
        return session.toString()
    }

    private fun preprocessQuery(query: String): String? {
        val file = File(data, "search-proxy.json").takeIf { it.isFile } ?: return null
        val q = query.split("&").map { it.split("=", limit = 2) }.first { it[0] == "q" }[1]
        val answer = gson.fromJson(file.readText(), JsonObject::class.java)
        answer.addProperty("search_url", answer.get("search_url").asString.replace("%s", q))
        return answer.toString()
    }

    private fun pickAd(request: JsonObject): String? {
        if (request.get("is_paid_user")?.asBoolean == true) return null
        val inventory = File(data, "ads/" + request.get("placement").asString + ".json")
        if (!inventory.isFile) return null
        val dismissed = request.getAsJsonArray("ads_dismissed")?.map { it.asString }.orEmpty()
        return gson.fromJson(inventory.readText(), Array<JsonObject>::class.java)
            .firstOrNull { it.get("ad_id").asString !in dismissed }?.toString()
    }

    private fun answer(exchange: HttpExchange, text: String?, code: Int = if (text == null) 204 else 200, head: Boolean = false) {
        val bytes = text?.toByteArray() ?: ByteArray(0)
        exchange.sendResponseHeaders(code, if (head || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (!head) exchange.responseBody.write(bytes)
    }

    companion object {
        val HOSTS = listOf("api.browser1.app", "files.browser1.app", "tracking.example", "www.olimodo.com", "geo.example", "movies.example", "firebaseremoteconfig.googleapis.com",
            "de-01.search.example", "sg-01.search.example", "us-01.search.example", "search.example", "www.newsportal.example", "vendor-site.example")
    }
}
