// Stand-in for the PDF viewer library's view (com.rajat.pdfviewer.PdfRendererView of Pdf-Viewer,
// whose AAR is not at hand here): the type that callers hold and its page list (recyclerView, which
// the viewer's keys scroll); it shows nothing.
package com.rajat.pdfviewer

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

open class PdfRendererView(context: Context) : FrameLayout(context) {
    val recyclerView: RecyclerView = RecyclerView(context).also { addView(it) }
}
