@file:Suppress("ClassName")
package oc

/**
 * The app's own composables under R8's name oc.h_2 (written from their one caller,
 * app.browser.BrowserScreen): [a] runs between the toolbar and the page content, [d] after the
 * root box closes. Both take no arguments and nothing in the tree shows what they draw, so they
 * draw nothing.
 */
class h_2 private constructor() {
    companion object {
        @JvmStatic fun a(changed: Int, composer: i1.r_2) {}

        @JvmStatic fun d(changed: Int, composer: i1.r_2) {}
    }
}
