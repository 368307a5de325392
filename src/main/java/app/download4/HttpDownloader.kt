package app.download4

import android.net.Uri
import app.core.Logger2
import app.country.TunnelServerProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.time.Duration

/**
 * Single-shot HTTP(s) downloader that streams a response body into a [java.io.File],
 * routed through the current tunnel proxy when one is set.
 */
object HttpDownloader {
    /**
     * Built once on first use and shared; per-call proxy and timeout settings are layered on
     * copies of it, never on this instance.
     */
    private val httpClient: OkHttpClient by lazy { buildHttpClient() }

    private fun buildHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    fun downloadTo(url: String, headers: Map<String, String>, file: File, timeout: Duration) {
        Logger2.d("HttpDownloader", "Downloading $url to $file")
        val request = Request.Builder().apply {
            url(url)
            headers.forEach { (k, v) -> addHeader(k, v) }
        }.build()
        // The timeout is never null here, so every download gets its own client derived from the
        // shared one.
        val client = createClient(timeout)
        try {
            client.newCall(request).execute().use { resp ->
                val statusCode = resp.code
                Logger2.d("HttpDownloader", "Response code: $statusCode for $url")
                if (!resp.isSuccessful) {
                    val message = "HTTP $statusCode for $url"
                    // Any non-2xx code below 500 becomes VideoLoadException; 500 and above becomes
                    // DownloadException.
                    if (statusCode < 500) throw VideoLoadException(message, null)
                    throw DownloadException(message)
                }

                // The output file is opened before the body is checked.
                val output = file.outputStream()
                val bodyStream = resp.body?.byteStream()
                    ?: throw DownloadException("Empty body for $url")
                bodyStream.use { input ->
                    output.use { input.copyTo(it) }
                }
            }
        } catch (e: IOException) {
            // IOExceptions from connecting, reading the body or writing the file are rethrown as
            // DownloadException with the original as cause.
            Logger2.e("HttpDownloader", "Download error for $url", e)
            throw DownloadException("Network error for $url", e)
        }
    }

    suspend fun downloadSuspend(
        url: String,
        headers: Map<String, String>,
        file: File,
        timeout: Duration?,
    ) {
        // Used when no timeout is given, so a download is never left without a read limit.
        val defaultTimeout = java.time.Duration.ofSeconds(5)
        // execute() blocks, so the download runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            downloadTo(url, headers, file, timeout ?: defaultTimeout)
        }
    }

    /**
     * Builds a one-shot [OkHttpClient] carrying the current tunnel proxy and optional timeouts.
     * Shared by [downloadTo] and [fetchResponse]; the shared [httpClient] itself is left unchanged.
     */
    private fun createClient(timeout: Duration?): OkHttpClient {
        // Read on every call, so a proxy change applies to the next request.
        val proxy = TunnelServerProvider.getInstance().getCurrentProxy()
        // newBuilder().build() returns a client sharing the base client's setup,
        // with the proxy (and timeouts, if given) applied on top.
        return if (proxy == null && timeout == null) {
            // With no proxy and no timeout, the shared client is used as is.
            httpClient
        } else {
            httpClient.newBuilder().apply {
                proxy(proxy)
                if (timeout != null) {
                    // readTimeout bounds each wait for incoming data, not the whole body read.
                    readTimeout(timeout.toMillis().toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
                }
            }.build()
        }
    }

    /**
     * Executes a GET request for [uri] with the given headers and returns the open
     * response; the caller is responsible for closing it.
     */
    fun fetchResponse(
        uri: Uri,
        headers: Map<String, String>,
        ): Response {
        val request = Request.Builder().apply {
            url(uri.toString())
            headers.forEach { (k, v) -> addHeader(k, v) }
        }.build()
        // No status check here: non-2xx responses are returned as is, and IOExceptions propagate
        // unwrapped.
        return createClient(null).newCall(request).execute()
    }
}
