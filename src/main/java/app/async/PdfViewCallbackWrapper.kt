/*
 * Forwards every StatusListener callback to an optional delegate and adds one step when a path
 * becomes ready. Every callback reaches the delegate first when one is set. Only in onPathReady
 * does it then take the viewer held in viewerState.value and pass it to onViewerReady, and only
 * when both the viewer and the callback are non-null.
 */
package app.async

import com.rajat.pdfviewer.PdfRendererView
import i1.a1
import pdf.StatusListener

/**
 * Wraps an existing StatusListener and hands the current PdfRendererView to a callback once a path is ready.
 */
class PdfViewCallbackWrapper(
    @JvmField val delegate: StatusListener?,
    @JvmField val viewerState: a1<PdfRendererView?>,
    @JvmField val onViewerReady: ((PdfRendererView) -> Unit)?,
) : StatusListener {
    override fun onPathReady(absolutePath: String) {
        delegate?.onPathReady(absolutePath)
        viewerState.value?.let { onViewerReady?.invoke(it) }
    }

    override fun onStart() {
        delegate?.onStart()
    }

    override fun onStop() {
        delegate?.onStop()
    }

    override fun onPageChanged(currentPage: Int, totalPage: Int) {
        delegate?.onPageChanged(currentPage, totalPage)
    }

    override fun onProgress(progress: Int, downloadedBytes: Long, totalBytes: Long?) {
        delegate?.onProgress(progress, downloadedBytes, totalBytes)
    }

    override fun onError(error: Throwable) {
        delegate?.onError(error)
    }
}
