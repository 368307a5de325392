package app.browser

import androidx.compose.runtime.Applier

/**
 * The applier check that the lowered node calls make before a node is made: a layout node can only
 * be emitted into a composition whose applier builds the UI tree. Callers call i1.b_2.v() (invalid
 * applier) when this answers false.
 */
object ApplierChecks {
    @JvmStatic
    fun isUiApplier(applier: Any?): Boolean = applier is Applier<*>
}
