package app.webpager

import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import events.CustomWVEventsHandler
import app.webview2.WebTab
import app.webview2.WebViewPager
import app.webview2.WebViewPagerController

/**
 * The browser's page host: shows the tabs' WebViews through a WebViewPager view. The pager is made
 * once and attached to the controller, which then hands it the tab list and the current tab it
 * held while no pager was attached; the pager follows the host's lifecycle. The events handler
 * goes to the controller while the host is shown and is taken back (null) when it leaves.
 */
object WebViewPagerHost {
    @JvmStatic
    fun WebViewPager(
        modifier: v1.p_2,
        controller: WebViewPagerController,
        eventsHandler: CustomWVEventsHandler?,
        composer: i1.r_2,
        changed: Int,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        AndroidView(
            factory = { context ->
                // The pager outlives the screen, as the view model's (onCleared) does: the screen
                // shown again (back from another screen) gets it back, with the tabs' views.
                controller.controller?.also { pager ->
                    (pager.parent as? ViewGroup)?.removeView(pager)
                    lifecycleOwner.lifecycle.addObserver(pager)
                } ?: WebViewPager(context).also { pager ->
                    controller.controller = pager
                    pager.setEventsHandler(controller.eventsHandler)
                    @Suppress("UNCHECKED_CAST")
                    (controller.pages as List<WebTab>?)?.let { pager.setTabs(it) }
                    controller.pageState?.let { pager.setCurrentTab(it) }
                    lifecycleOwner.lifecycle.addObserver(pager)
                }
            },
            modifier = modifier,
        )
        DisposableEffect(lifecycleOwner) {
            onDispose { controller.controller?.let { lifecycleOwner.lifecycle.removeObserver(it) } }
        }
        DisposableEffect(controller, eventsHandler) {
            controller.setEventsHandler(eventsHandler)
            onDispose { controller.setEventsHandler(null) }
        }
    }
}
