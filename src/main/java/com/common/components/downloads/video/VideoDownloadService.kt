/*
 * Logs every download change and keeps one coroutine Job per download key, with download.a.f as
 * the key. Callback e reads download.b, logs a label for it, and then branches on the same value.
 * Value 0 cancels any job stored under the key and launches a new one on the IO scope. Values 3
 * and 4 cancel the stored job. onDestroy cancels every stored job before handing off to
 * super.onDestroy, and the other callbacks do nothing.
 */
package com.common.components.downloads.video

import Ad.Logger
import L2.c_2
import L2.k_2
import L2.p_2
import h6.DownloadHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoDownloadService : p_2(), k_2.c_2 {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Keyed by download.a.f. LinkedHashMap keeps insertion order, so onDestroy cancels jobs oldest
     * key first.
     */
    private val downloadJobs = LinkedHashMap<String, Job>()

    lateinit var helper: DownloadHelper

    override fun onDestroy() {
        for ((_, value) in downloadJobs) {
            value.cancel()
        }
        super.onDestroy()
    }

    override fun a(downloadManager: k_2) {
    }

    override fun b(downloadManager: k_2, requirements: Boolean) {
    }

    override fun e(downloadManager: k_2, download: c_2) {
        // Download states: 0 queued, 1 stopped, 2 downloading, 3 completed, 4 failed, 5 removing, 7 restarting
        Logger.log(
            "DemoDownloadService",
            "onDownloadChanged: download state = ${
                when (download.b) {
                    0 -> "QUEUED"
                    2 -> "DOWNLOADING"
                    3 -> "COMPLETED"
                    4 -> "FAILED"
                    5 -> "REMOVING"
                    7 -> "RESTARTING"
                    1 -> "STOPPED"
                    else -> "UNKNOWN"
                }
            }"
        )

        when (download.b) {
            0 -> {
                // A repeated 0 for the same key cancels the earlier job before the assignment
                // overwrites it, so the map holds at most one job per key.
                if (downloadJobs[download.a.f] != null) {
                    downloadJobs[download.a.f]?.cancel()
                }
                downloadJobs[download.a.f] = scope.launch {
                }
            }
            1 -> {
            }
            2 -> {
                val downloadPercentage = download.h.b
                // -1 is compared as a Float. For example, 42.5 logs as "42.5%", while -1 logs as
                // "-1.0" with no percent sign.
                if (downloadPercentage != (-1).toFloat())
                    Logger.log("DemoDownloadService", "onDownloadChanged: downloadPercentage = $downloadPercentage%")
                else
                    Logger.log("DemoDownloadService", "onDownloadChanged: downloadPercentage = $downloadPercentage")
            }
            3 -> {
                Logger.log("DemoDownloadService", "onDownloadChanged: download = $download")
                // The safe call skips the cancel when no job was stored for this key.
                downloadJobs[download.a.f]?.cancel()
            }
            4 -> {
                downloadJobs[download.a.f]?.cancel()
            }
            5 -> {
            }
            7 -> {
            }
        }
    }

    override fun d(downloadManager: k_2, download: c_2) {
    }

    override fun c() {
    }

    override fun f() {
    }
}
