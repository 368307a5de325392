/*
 * Runs a Ktor upload route. It takes the name from the request headers and cleans it, reserves a
 * file name in the public Downloads directory that is not yet taken, and publishes a PreviewHolder
 * into RequestQueue's flow. Unless X-Source is "remote", it waits up to 60 seconds for
 * RequestQueue's confirmation before streaming the body to disk. The holder's byte count and
 * status are updated as it goes. In every path after publishing, the holder is removed, and a file
 * that did not finish is deleted.
 */
package app.request

import android.os.Environment
import app.core.Logger2
import com.google.gson.Gson
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.plugins.origin
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import kotlinx.coroutines.flow.update
import java.io.File
import java.io.InputStream

class UploadRouteHandler(
    private val onFilename: (String) -> Unit
) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        with(context) {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Content-Disposition is tried first, then X-Filename; a 400 is sent only when both
            // are absent.
            val contentDisposition = call.request.headers[HttpHeaders.ContentDisposition]
                ?: call.request.headers["X-Filename"]
                ?: return reject(HttpStatusCode.BadRequest, "Missing X-Filename header")
            // If the header has no "filename=", substringAfter returns the whole value, so a bare
            // X-Filename passes through. For example, attachment; filename="a b.txt" gives a
            // b.txt.
            val filenameStart = contentDisposition.substringAfter("filename=").trim().trim('"', '\'')
            val filename = filenameStart
            // Names containing "..", '/' or '\' are refused outright. Any other disallowed
            // character becomes '_', so "a b.txt" becomes "a_b.txt".
            val safeName = filename
                .takeIf { it.isNotBlank() && (it.contains("..") || it.contains('/') || it.contains('\\')).not() }
                ?.replace(Regex("[^A-Za-z0-9._-]"), "_")
                ?.takeIf { it.isNotBlank() }
                ?: return reject(HttpStatusCode.BadRequest, "Invalid filename")
            // The callback fires before the directory check and before any confirmation, so it can
            // see names whose upload never happens.
            onFilename(safeName)
            if (downloadsDir.exists().not()) {
                return reject(HttpStatusCode.InternalServerError, "Downloads dir does not exist")
            }
            // This is the index of the last dot, and it must be above 0. So "archive.tar.gz"
            // splits into "archive.tar" and ".gz", while ".profile" keeps no extension.
            val hasExt = safeName.indexOfLast { it == '.' }
            val baseName = if (hasExt > 0) safeName.substring(0, hasExt) else safeName
            val extWithDot = if (hasExt > 0) safeName.substring(hasExt) else ""
            var resolvedName = safeName
            // Avoid overwriting: try "name (n).ext", then fall back to a timestamp suffix
            if (File(downloadsDir, resolvedName).createNewFile().not()) {
                var index = 1
                var reserved = false
                while (index <= 10000) {
                    resolvedName = "${baseName} (${index})${extWithDot}"
                    if (File(downloadsDir, resolvedName).createNewFile()) { reserved = true; break }
                    index++
                }
                if (reserved.not()) {
                    // This is reached only after all 10000 numbered names are taken.
                    resolvedName = "${baseName}-${System.currentTimeMillis()}${extWithDot}"
                    File(downloadsDir, resolvedName).createNewFile()
                }
            }
            Logger2.d("UploadRoute", "filename: $safeName | safeName: $safeName")
            // A missing or unparsable length gives totalBytes 0.
            val contentLen = call.request.headers["Content-Length"]?.toLongOrNull() ?: 0L
            val source = call.request.headers["X-Source"] ?: "unknown"
            // If the remote host lookup fails, the holder gets a null sourceIP instead of failing
            // the request.
            val remote = runCatching { call.request.origin.remoteHost }.getOrNull()
            val request = PreviewHolder(
                fileName = safeName,
                totalBytes = contentLen,
                sourceIP = remote
            )
            RequestQueue.requestFlowAlias.update { it + request }
            // The request leaves the list however it ends: received, failed, rejected, timed out.
            var completed = false
            try {
                // Uploads from the remote source skip the user confirmation
                if (source != "remote") {
                    // A null answer is sent as 408, false as 403, and only true continues to the
                    // copy.
                    when (RequestQueue.awaitRequest(request, 60_000L)) {
                        null -> return reject(HttpStatusCode.RequestTimeout, "Timed out waiting for user confirmation")
                        false -> return reject(HttpStatusCode.Forbidden, "Upload rejected by user")
                        true -> {}
                    }
                }
                val dest = File(downloadsDir, resolvedName)
                var written = 0L
                request.status.value = UploadState.Uploading
                // The body is copied in 8 KB chunks, and receivedBytes is updated after each chunk
                // for progress.
                call.receive<InputStream>().use { input ->
                    dest.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            written += read
                            request.receivedBytes.value = written
                        }
                        output.flush()
                    }
                }
                // This is set only after both streams close, so an exception mid-copy leaves it
                // false and the finally block deletes the partial file.
                completed = true
                request.status.value = UploadState.Success
                RequestQueue.onUploadComplete(dest)
                // The JSON reports the cleaned name, while "path" holds the possibly renamed file
                // actually written.
                val json = Gson().toJson(
                    mapOf(
                        "filename" to safeName,
                        "path" to dest.absolutePath
                    )
                )
                call.respondText(
                    text = json,
                    contentType = ContentType.Application.Json
                )
            } catch (e: Exception) {
                request.status.value = UploadState.Error
                Logger2.d("UploadRoute", "upload failed: ${e.message}")
                // This is wrapped so that a failure while sending the error response does not
                // escape the handler.
                runCatching { reject(HttpStatusCode.InternalServerError, "Upload failed") }
            } finally {
                if (completed.not()) File(downloadsDir, resolvedName).delete()
                RequestQueue.removeRequest(request)
            }
        }
    }

    /**
     * Sets the status first, then sends the message as the response body.
     */
    private suspend fun RoutingContext.reject(status: HttpStatusCode, message: String) {
        call.response.status(status)
        call.respond(message = message)
    }
}
