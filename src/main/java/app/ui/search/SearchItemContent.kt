/*
 * Composes the list's header as a column node and places the search field inside it. The composer
 * decides whether the body runs. When it does, the node is created or reused, and its measure
 * policy, locals, key hash and modifier are set. Four remembered handlers are then fetched or
 * rebuilt and handed to searchField.
 */
package app.ui.search

import app.actions.ActionLambda
import app.data.DispatchLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.focus.FocusRequester
import app.main.ZeusAppViewModel
import app.ui2.StateSetterHandler
import compose.layout.Arrangement
import compose.layout.ColumnPolicies
import kp.k_2 as Callback2
import kp.a_2 as ClickCallback
import kp.o_2 as ComposeFunction3
import kp.n_2 as Function2
import helpers.ComposeHelpers
import node.NodeOps
import runtime.Composer
import runtime.ComposerDefaults
import runtime.MutableState
import runtime.NodeUpdater
import ui.Alignment
import ui.Modifier2
import ui.ModifierMaterializer

/** Header item of the list: emits a column node holding the search field. */
class SearchItemContent(val listState: ZeusAppViewModel, val isEnabled: Boolean, val onQueryChange: Callback2, val onSubmit: Function2, val onClear: ClickCallback, val textStyle: FocusRequester, val focusState: MutableState<Any?>, val queryText: MutableState<Any?>, val hasFocus: MutableState<Any?>) : ComposeFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // When the composer reports nothing to run, the else branch skips the whole group, so the
        // earlier output stays in place.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier2.EMPTY
            val padded = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
            val measurePolicy = ColumnPolicies.columnPolicy(Arrangement.TOP, Alignment.START, composer, 0)
            val keyHash = composer.compoundKeyHash
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, padded)
            val constructor = NodeOps.CONSTRUCTOR
            // startReusableNode opens a node group that composer.end(true) closes. A new node is
            // built with NodeOps.CONSTRUCTOR only while inserting; otherwise the existing node is
            // reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, NodeOps.SET_MEASURE_POLICY)
            NodeUpdater.set(composer, locals, NodeOps.SET_LOCALS)
            val setKeyHash = NodeOps.SET_KEY_HASH
            // The key hash is written only on first insertion or when the remembered value differs
            // from the current hash, which avoids redundant writes on recomposition.
            if (composer.inserting || composer.rememberedValue() != hash) {
                ComposeHelpers.applyKeyHash(hash, composer, hash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeOps.SET_MODIFIER)

            // Remembered handlers are recreated only when their callback changed.
            var focusHandler = composer.rememberedValue()
            // Remembered slots are read in call order, so the four rememberedValue calls must keep
            // this order for each handler to pair with its own slot. The focus handler has no
            // changed() check, so it keeps the focusState instance captured on the first
            // composition.
            val empty = ComposerDefaults.EMPTY
            if (focusHandler === empty) {
                focusHandler = StateSetterHandler(focusState, 10)
                composer.updateRememberedValue(focusHandler)
            }
            val focusModifier = androidx.compose.ui.focus.a_2.c(modifier, focusHandler as Callback2)
            val textState = queryText
            // The cast throws if queryText holds null or any non-String value.
            val value = textState.value as String
            val onChange = onQueryChange
            val changedQuery = composer.changed(onChange)
            var queryHandler = composer.rememberedValue()
            if (changedQuery || queryHandler === empty) {
                // This argument order selects mode 0. A typed query is written into queryText
                // (textState) and reported to onQueryChange, and a submit sets hasFocus to true.
                queryHandler = QueryChangeHandler(onChange, hasFocus, textState)
                composer.updateRememberedValue(queryHandler)
            }
            val queryAction = queryHandler as Function2
            val submit = onSubmit
            val changedSubmit = composer.changed(submit)
            var submitHandler = composer.rememberedValue()
            if (changedSubmit || submitHandler === empty) {
                submitHandler = DispatchLambda(8, submit, textState)
                composer.updateRememberedValue(submitHandler)
            }
            val submitAction = submitHandler as ClickCallback
            val clear = onClear
            val changedClear = composer.changed(clear)
            var clearHandler = composer.rememberedValue()
            if (changedClear || clearHandler === empty) {
                clearHandler = ActionLambda(5, clear)
                composer.updateRememberedValue(clearHandler)
            }
            val clearAction = clearHandler as ClickCallback
            searchField(listState, isEnabled, value, queryAction, submitAction, clearAction, focusModifier, textStyle, composer, 12582960)
            // This closes the node opened by startReusableNode and must run on every path where
            // the body executed.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
