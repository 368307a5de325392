@file:Suppress("ClassName")
package oc

/**
 * The app's own composables under R8's name oc.h_2 (written from their one caller,
 * app.browser.BrowserScreen): [a] runs between the toolbar and the page content and draws
 * nothing, as nothing in the tree shows what it draws; [d], after the root box closes, is the
 * page's file chooser.
 */
class h_2 private constructor() {
    companion object {
        @JvmStatic fun a(changed: Int, composer: i1.r_2) {}

        /** The page's file chooser, app.actions2.BrowserUi's ConditionalFileChooser. */
        @JvmStatic fun d(changed: Int, composer: i1.r_2) = app.actions2.ConditionalFileChooser()
    }
}
