package app.browser.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.fullscreen.FullscreenHelper

/**
 * The update action FullscreenHost's container leaves on the fullscreen state (kind 20 of the
 * merged a0.t_2, written from its caller FullscreenViewCallback): when the page's fullscreen view
 * changes, the container drops what it showed and takes the state's current view, if any.
 */
class FullscreenLayoutUpdate(
    private val holder: FullscreenHelper,
    private val layout: FrameLayout,
) : () -> Any? {
    override fun invoke(): Any? {
        val view = holder.pending as View?
        if (view == null || view.parent !== layout) {
            layout.removeAllViews()
            if (view != null) {
                (view.parent as ViewGroup?)?.removeView(view)
                layout.addView(view)
            }
        }
        return Unit
    }
}
