// Stand-in for the PDF viewer library's view (com.rajat.pdfviewer.PdfRendererView of Pdf-Viewer,
// whose AAR is not at hand here): only the type that callers hold; it shows nothing.
package com.rajat.pdfviewer

import android.content.Context
import android.widget.FrameLayout

open class PdfRendererView(context: Context) : FrameLayout(context)
