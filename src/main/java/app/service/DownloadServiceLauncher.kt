package app.service

import android.content.Context
import android.content.Intent
import app.download3.DownloadRequest
import com.common.components.downloads.DownloaderService
import java.io.Serializable

/** Starts DownloaderService for one request, with the extras its onStartCommand reads. */
object DownloadServiceLauncher {

    fun start(context: Context, request: DownloadRequest) {
        val intent = Intent(context, DownloaderService::class.java)
        intent.putExtra("url", request.url)
        intent.putExtra("headers", HashMap(request.headers) as Serializable)
        intent.putExtra("filename", request.fileName)
        intent.putExtra("mimeType", request.mimeType)
        intent.putExtra("contentLength", request.contentLength)
        context.startService(intent)
    }
}
