package app.download4

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import app.common.ConsentActionTask
import app.core.Logger2
import app.consent.ConsentResultCallback
import app.db.entity.Video
import app.download3.DownloadState
import java.io.File
import java.util.Objects
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import wi.i0_2
import wi.j0_2

/**
 * Each field's type depends on the constructor used. Methods cast fields to the type their own
 * feature needs, so calling one on an instance built for another feature throws
 * ClassCastException.
 */
class VideoDownloadManager : wi.w_2 {
    val downloads: Any?
    val jobs: Any?
    val downloadCount: Any?
    val activeDownloads: Any?
    val scope: Any?
    var downloadDir: Any? = null
    var bufferingStart: Any? = null
    var seekStart: Any? = null

    // Mode 2 builds the buffering counters (the player now keeps them in app.exoplayer.BufferingTracker,
    // with endBuffering and getRebufferingTime); any other mode builds the download bookkeeping
    constructor(mode: Int) {
        when (mode) {
            2 -> {
                downloadCount = MutableStateFlow(0)
                activeDownloads = MutableStateFlow(0)
                downloads = MutableStateFlow(0)
                jobs = MutableStateFlow<Long?>(null)
                scope = MutableStateFlow(0L)
                downloadDir = MutableStateFlow(0L)
            }
            else -> {
                downloads = LinkedHashMap<String, VideoDownload>()
                jobs = LinkedHashMap<String, Job>()
                downloadCount = MutableStateFlow(0)
                // Both names point to one flow, so an update through either is seen through both.
                activeDownloads = downloadCount
                scope = CoroutineScope(Dispatchers.IO)
            }
        }
    }

    /**
     * Stores every value as given, with no type checks. Any type mismatch only shows up when a
     * method casts the field.
     */
    constructor(
        downloads: Any?,
        jobs: Any?,
        downloadCount: Any?,
        activeDownloads: Any?,
        scope: Any?,
        downloadDir: Any?,
        bufferingStart: Any?,
        seekStart: Any?
    ) {
        this.downloads = downloads
        this.jobs = jobs
        this.downloadCount = downloadCount
        this.activeDownloads = activeDownloads
        this.scope = scope
        this.downloadDir = downloadDir
        this.bufferingStart = bufferingStart
        this.seekStart = seekStart
    }

    /**
     * An unknown url changes nothing, but the count is still republished from the map size.
     */
    fun cancelDownload(videoUrl: String) {
        @Suppress("UNCHECKED_CAST")
        val downloadMap = downloads as LinkedHashMap<String, VideoDownload>
        @Suppress("UNCHECKED_CAST")
        val jobMap = jobs as LinkedHashMap<String, Job>
        val job = jobMap[videoUrl]
        if (job != null) {
            // The job is cancelled before its entry is removed, so no running download is left
            // without a handle.
            job.cancel(null)
        }
        val videoDownload = downloadMap[videoUrl]
        if (videoDownload != null) {
            val state = videoDownload.status
            if (state != null) {
                state.value = DownloadState.Failed
            }
        }
        jobMap.remove(videoUrl)
        downloadMap.remove(videoUrl)
        @Suppress("UNCHECKED_CAST")
        val countState = downloadCount as MutableStateFlow<Int>
        countState.value = downloadMap.size
        Logger2.d("VideoDownloadManager", "Download cancelled: " + videoUrl, null)
    }

    fun getDownload(videoUrl: String): VideoDownload? {
        @Suppress("UNCHECKED_CAST")
        return (downloads as LinkedHashMap<String, VideoDownload>)[videoUrl]
    }

    /**
     * Returns true for every action it knows, even when nothing was done, and false for any other
     * action.
     */
    override fun e(action: String, json: JSONObject): Boolean {
        val form = bufferingStart as wi.g_2?
        when (action) {
            "configure_app_assets" -> {
                (activeDownloads as Executor).execute(wi.j_2(this, 1))
                return true
            }
            "load_complete" -> {
                // getAndSet(null) lets the load callback run at most once.
                val loadCallback = form!!.i.getAndSet(null) as wi.f_2?
                if (loadCallback == null) {
                    return true
                }
                loadCallback.o(form)
                return true
            }
            "browser" -> {
                val url = json.optString("url")
                // An empty url or a missing scheme is only logged; the open is still tried.
                if (TextUtils.isEmpty(url)) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty url.")
                }
                val uri = Uri.parse(url)
                if (uri.scheme == null) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: " + url)
                }
                try {
                    (jobs as wi.l).startActivity(Intent("android.intent.action.VIEW", uri))
                    return true
                } catch (e: ActivityNotFoundException) {
                    Log.d("UserMessagingPlatform", "Action[browser]: can not open url: " + url, e)
                    return true
                }
            }
            "dismiss" -> {
                val status = json.optString("status")
                // These statuses close the form and report success. Any other status, including an
                // empty one, closes it the same way but reports an error.
                when (status) {
                    "CONSENT_SIGNAL_PERSONALIZED_ADS",
                    "CONSENT_SIGNAL_NON_PERSONALIZED_ADS",
                    "CONSENT_SIGNAL_SUFFICIENT",
                    "non_personalized",
                    "personalized" -> {
                        val dialog = form!!.f
                        if (dialog != null) {
                            dialog.dismiss()
                            form.f = null
                        }
                        form.b.a = null
                        val lifecycleCallbacks = form.k.getAndSet(null) as wi.e_2?
                        if (lifecycleCallbacks != null) {
                            lifecycleCallbacks.i.a.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                        }
                        val resultCallback = form.j.getAndSet(null) as ConsentResultCallback?
                        if (resultCallback == null) {
                            return true
                        }
                        // The status is saved before the callback runs, so code in the callback
                        // already sees it.
                        form.c.b.edit().putInt("consent_status", 3).apply()
                        resultCallback.onResult(null)
                        return true
                    }
                }
                val error = j0_2(1, "We are getting something wrong with the webview.")
                val dialog = form!!.f
                if (dialog != null) {
                    dialog.dismiss()
                    form.f = null
                }
                form.b.a = null
                val lifecycleCallbacks = form.k.getAndSet(null) as wi.e_2?
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.i.a.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                }
                val resultCallback = form.j.getAndSet(null) as ConsentResultCallback?
                if (resultCallback == null) {
                    return true
                }
                resultCallback.onResult(error.a())
                return true
            }
            else -> return false
        }
    }

    /**
     * Created once and cached. If the folder was deleted later, mkdirs brings it back.
     */
    fun getDownloadDir(context: Context): File {
        if (downloadDir as File? == null) {
            downloadDir = context.getDir("video_downloads", 0)
        }
        val file = downloadDir as File
        if (!file.exists()) {
            (downloadDir as File).mkdirs()
        }
        return downloadDir as File
    }

    fun handleConsentAction(url: String) {
        Log.d("UserMessagingPlatform", "Receive consent action: " + url)
        val uri = Uri.parse(url)
        val action = uri.getQueryParameter("action")
        val args = uri.getQueryParameter("args")
        // Both this object and the handler held in downloadDir receive the action.
        val handlers = arrayOf<wi.w_2?>(this, downloadDir as s4.m_2?)
        val executorHolder = scope as i0_2
        executorHolder.a.execute(ConsentActionTask(action, args, handlers, 20))
    }

    override fun zza(): Executor {
        // Throws NullPointerException if no Handler is held in downloadCount.
        val handler = Objects.requireNonNull<Handler>(downloadCount as Handler?)
        return ji.j_2(handler, 3)
    }

    companion object {
        var instance: VideoDownloadManager? = null

        /**
         * Deletes the whole parent directory, including every other file in it. Nothing happens
         * when the path is null or has no parent.
         */
        @JvmStatic
        fun deleteVideoFiles(video: Video) {
            val path = video.videoPath
            if (path != null) {
                val parentFile = File(path).parentFile
                if (parentFile != null) {
                    // Only directories named by a 64-character hash are deleted
                    if (parentFile.name.length != 64) {
                        Logger2.w("VideoDownloadManager", "Video directory name is not a hash: " + parentFile.name, null)
                        return
                    }
                    parentFile.deleteRecursively()
                    return
                }
            }
        }
    }
}

fun getDownloadManager(): VideoDownloadManager {
    if (VideoDownloadManager.instance == null) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
        synchronized(VideoDownloadManager::class.java) {
            if (VideoDownloadManager.instance == null) {
                VideoDownloadManager.instance = VideoDownloadManager(0)
            }
        }
    }
    val manager = VideoDownloadManager.instance
    return manager!!
}
