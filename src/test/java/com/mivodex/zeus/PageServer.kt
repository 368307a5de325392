package com.mivodex.zeus

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The web in runs and tests: serves the pages under src/test/resources/pages on localhost
 * (127.0.0.1), at a free port, and keeps the paths it was asked for and the forms posted; its
 * /files/ are downloads, and /files/slow.apk a large one sent slowly (about half a minute).
 */
class PageServer : AutoCloseable {
    val requested = CopyOnWriteArrayList<String>()

    /** The user agent each path was last asked for with. */
    val userAgents = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** The bodies of the forms posted to it (a page's upload). */
    val posted = CopyOnWriteArrayList<String>()

    /** The pause between two of slow.apk's 32 KB pieces (a test that has seen it under way sets 0). */
    @Volatile var pause = 250L
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requested += path
            exchange.requestHeaders.getFirst("User-Agent")?.let { userAgents[path] = it }
            if (exchange.requestMethod == "POST") posted += exchange.requestBody.readBytes().decodeToString()
            // The site's root is its index page.
            val file = if (path == "/") "/index.html" else path
            // A page names the site's own address as {{origin}} (a feed's link, say, is absolute).
            val body = if (path == "/files/slow.apk") ByteArray(4 shl 20) else PageServer::class.java.getResourceAsStream("/pages$file")?.readBytes()
                ?.let { if (file.endsWith(".html") || file.endsWith(".rss")) it.decodeToString().replace("{{origin}}", "http://127.0.0.1:${exchange.localAddress.port}").toByteArray() else it }
            // The site's /files/ are downloads: each is sent as an attachment, with its type.
            if (path.startsWith("/files/")) {
                exchange.responseHeaders.add("Content-Disposition", "attachment")
                exchange.responseHeaders.add("Content-Type", java.net.URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream")
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { out ->
                if (path != "/files/slow.apk") body?.let(out::write)
                else for (at in body!!.indices step 32_768) { out.write(body, at, 32_768); out.flush(); Thread.sleep(pause) }
            }
        }
        // Each request on a thread of its own: the slow file keeps none waiting.
        executor = java.util.concurrent.Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        start()
    }

    /** The address of a page, as "http://127.0.0.1:PORT/PATH"; the app takes the bare root as an address when typed. */
    fun url(path: String = "") = "http://127.0.0.1:${server.address.port}/$path".removeSuffix("/")

    override fun close() = server.stop(0)

    companion object {
        /** The ad blocker's filter list for the site: its /ads/ scripts and its ad boxes. */
        val filters: String get() = PageServer::class.java.getResource("/pages/filters.txt")!!.readText()
    }
}
