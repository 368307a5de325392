package app.progress

/** Receives a video download's progress: the fraction done and the bytes so far, or an error. */
interface DownloadProgress {
    fun onProgress(fraction: Float, bytes: Long)
    fun onError(message: String)
}
