@file:Suppress("ClassName")
package oc

/**
 * The app's own composables under R8's name oc.h_2 (as their one caller,
 * app.browser.BrowserScreen, calls them), both in app.actions2.BrowserUi: [a], between the toolbar and the
 * page content, is the banner over the page; [d], after the root box closes, the page's file
 * chooser.
 */
class h_2 private constructor() {
    companion object {
        /** The banner over the page, app.actions2.BrowserUi's AnimatedPopupContent. */
        @JvmStatic fun a(changed: Int, composer: i1.r_2) = app.actions2.AnimatedPopupContent()

        /** The page's file chooser, app.actions2.BrowserUi's ConditionalFileChooser. */
        @JvmStatic fun d(changed: Int, composer: i1.r_2) = app.actions2.ConditionalFileChooser()
    }
}
