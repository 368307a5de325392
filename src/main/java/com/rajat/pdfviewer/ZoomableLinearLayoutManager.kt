/*
 * Scales vertical scrolling by a zoom factor that zoomSupplier returns as a Number on every scroll
 * call.
 */
package com.rajat.pdfviewer

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.TaskDispatcher

class ZoomableLinearLayoutManager(
    context: Context,
    private val zoomSupplier: TaskDispatcher
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // The delta is divided by the zoom and truncated toward zero: dy = 45 at zoom 2.0 scrolls
        // 22, and dy = 1 at zoom 2.0 scrolls 0.
        return super.scrollVerticallyBy(
            (dy / (zoomSupplier.invoke() as Number).toFloat()).toInt(),
            recycler,
            state
        )
    }
}
