package app.browser.ui

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import app.core.Logger2
import app.fullscreen.FullscreenHelper

/**
 * Factory, reset, release and update callbacks for the fullscreen view container.
 */
class FullscreenViewCallback(
    val holder: FullscreenHelper,
    val mode: Int,
) : (Any?) -> Any? {
    /**
     * p1 must be a Context in mode 0 and a FrameLayout in the update mode. Reset and release
     * ignore it.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val context = p1 as Context
                // Log the creation of the container to help with debugging
                Logger2.d("FullscreenView", "Creating FullscreenView", null)

                // Create a FrameLayout for the fullscreen content
                val layout = FrameLayout(context)
                layout.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )

                // Add the view to the container layout
                val view = holder.pending as View?
                val visible = holder.visible
                if (view != null) {
                    try {
                        // addView throws if the view still has another parent, so release must
                        // detach it before the container is recreated.
                        layout.addView(view)

                    } catch (e: Exception) {
                        Logger2.e("FullscreenView", "Error adding fullscreen view: ${e.message}", null)
                    }
                    // visible becomes true whenever a view exists, even if addView failed and only
                    // logged.
                    visible.value = true
                } else {
                    // Without a view, the container is returned empty and visible is cleared.
                    visible.value = false
                }
                return layout
            }
            1 -> {
                // Log the reset action
                Logger2.d("FullscreenView", "Resetting FullscreenView", null)
                // Reset only drops the update action; the view stays attached.
                holder.callback = null
                return Unit
            }
            2 -> {
                // Log the release action
                Logger2.d("FullscreenView", "Releasing FullscreenView", null)
                // Nullify the layout reference
                holder.callback = null
                try {
                    val view = holder.pending as View?
                    if (view != null) {
                        // Detach the view from its current parent
                        if (view.parent != null) {
                            // The cast assumes the parent is a FrameLayout. Any other parent type
                            // throws, and the catch only logs it, leaving the view attached.
                            val parent: ViewParent = view.parent
                            (parent as FrameLayout).removeView(view)
                        }
                    }
                } catch (e: Exception) {
                    Logger2.e("FullscreenView", "Error releasing fullscreen view: ${e.message}", null)
                }
                return Unit
            }
            else -> {
                val layout = p1 as FrameLayout
                // Log the update action
                Logger2.d("FullscreenView", "Updating FullscreenView", null)
                // Store the update action bound to this layout
                holder.callback = FullscreenLayoutUpdate(holder, layout)
                return Unit
            }
        }
    }
}
