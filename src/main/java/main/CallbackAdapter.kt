package main

/**
 * Adapts the app's open lambda (URL, flag, fullscreen) to a one-argument URL callback: the main
 * screen's "open in a new tab" (app.screens.MainScreenContent, kind 0, the only kind the tree
 * builds), which opens the URL (or, for null, the browser's search) with the flag false and no
 * fullscreen choice, as the screen's other URL callbacks pass them.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(private val kind: Int, private val action: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (action as (Any?, Any?, Any?) -> Any?).invoke(p1 as String?, false, null)
    }
}
