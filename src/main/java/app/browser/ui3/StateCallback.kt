package app.browser.ui3

import app.browser.BrowserState
import i1.r_2

/**
 * Two-argument callback selected by [which]: 0 recomposes the new-tab sheet,
 * any other value forwards the pair to [callback] and hides the dialog.
 */
class StateCallback private constructor(
    val which: Int,
    val state: BrowserState,
    val callback: (String, Boolean) -> Unit,
) : (Any?, Any?) -> Any? {

    /**
     * changed is not stored; this constructor always selects branch 0.
     */
    constructor(state: BrowserState, callback: (String, Boolean) -> Unit, changed: Int) : this(0, state, callback)

    constructor(callback: (String, Boolean) -> Unit, state: BrowserState) : this(1, state, callback)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (which) {
            0 -> {
                // The restart of showNewTabSheet, the one composable over (BrowserState, (String, Boolean) -> Unit).
                showNewTabSheet(state, callback)
            }
            else -> {
                val query = p1 as String
                val isIncognito = p2 as Boolean
                // showFeedbackDialog is cleared only after callback returns; if callback throws, the
                // dialog stays shown.
                callback(query, isIncognito)
                state.showFeedbackDialog.value = false
            }
        }
        return Unit
    }
}
