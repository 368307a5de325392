package app.async

import android.view.LayoutInflater
import android.widget.TextView
import app.download.ui.DualArgAction
import com.mivodex.zeus.R
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.PinchZoomRecyclerView
import decoration.DividerDecoration
import decoration.SlideItemAnimator
import java.io.File
import kotlinx.coroutines.launch
import pdf.PageChangeListener
import pdf.PageScrollCallbacks
import pdf.PageScrollRunnable
import pdf.PdfCore
import pdf.PdfViewAdapter
import pdf.ScrollListener
import render.RenderTask
import scroll.ScrollAction

/**
 * Lays out the PDF renderer view for a loaded document.
 * (Body of the merged app.async.SuspendTask, kind 27, moved into its own class.)
 */
class PdfRendererInitTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? = run()

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val pdfRenderer = arg1 as PdfRendererView
        val pdfCore = arg2 as PdfCore
        val pdfFile = arg3 as File
        // If z is already true, the old child views are removed and the adapter detached
        // before a fresh layout is inflated. z is set true below, so any later run takes
        // this path.
        if (pdfRenderer.z) {
            pdfRenderer.a0.b(null)
            pdfRenderer.removeAllViews()
            if (pdfRenderer.M != null) {
                pdfRenderer.recyclerView.adapter = null
            }
        }
        pdfRenderer.pdfRendererCore = pdfCore
        pdfRenderer.z = true
        pdfRenderer.addView(LayoutInflater.from(pdfRenderer.context).inflate(R.layout.pdf_rendererview, pdfRenderer, false))
        pdfRenderer.recyclerView = pdfRenderer.findViewById<PinchZoomRecyclerView>(R.id.recyclerView)
        pdfRenderer.pageNo = pdfRenderer.findViewById<TextView>(R.id.pageNumber)
        pdfRenderer.pdfViewAdapter = PdfViewAdapter(pdfRenderer.context, pdfRenderer.pdfRendererCore, pdfRenderer, pdfRenderer.P, pdfRenderer.V)
        pdfRenderer.recyclerView.apply {
            adapter = pdfRenderer.pdfViewAdapter
            itemAnimator = SlideItemAnimator()
            if (pdfRenderer.T) {
                val itemDecorator = DividerDecoration(context)
                val divider = pdfRenderer.O
                if (divider != null) {
                    itemDecorator.divider = divider
                }
                i(itemDecorator)
            }
            isZoomEnabled = pdfRenderer.U
        }
        pdfRenderer.recyclerView.j(
            PageScrollCallbacks(
                pdfRenderer.pageNo,
                PageChangeListener(pdfRenderer, 1),
                ScrollListener(pdfRenderer, 1),
                ScrollListener(pdfRenderer, 2)
            )
        )
        pdfRenderer.recyclerView.postDelayed(PageScrollRunnable(pdfRenderer, 2), 500L)
        pdfRenderer.recyclerView.setOnZoomChangeListener(DualArgAction(6, pdfRenderer))
        pdfRenderer.recyclerView.post(PageScrollRunnable(pdfRenderer, 3))
        pdfRenderer.S?.let { requestedPage ->
            if (requestedPage >= 0 && requestedPage < pdfRenderer.totalPageCount) {
                if (pdfRenderer.M != null) {
                    pdfRenderer.recyclerView.postDelayed(ScrollAction(pdfRenderer, requestedPage, 6), 150L)
                } else {
                    pdfRenderer.S = requestedPage
                }
            }
            // S is cleared after every request, whether it was in range or not.
            pdfRenderer.S = null
        }
        pdfRenderer.b0.launch(block = RenderTask(pdfRenderer, null, 17))
        // Without a status listener, run returns null before onPdfLoaded and skips the
        // final Unit.
        val statusListener = pdfRenderer.statusListener ?: return null
        statusListener.onPdfLoaded(pdfFile.absolutePath)
        return Unit
    }
}
