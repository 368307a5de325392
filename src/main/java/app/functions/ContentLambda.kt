/*
 * Two-argument callback that forwards its stored content and composable to
 * ContentLayouts.layoutContent, using the first argument as the GroupComposer.
 */
package app.functions

import kotlin.jvm.internal.Lambda
import runtime.Composables
import runtime.GroupComposer
import ui.ModifierChain

class ContentLambda(
    private val content: ModifierChain,
    private val composable: (Any?, Any?) -> Any?,
    private val changedFlags: Int,
    private val forceFlags: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val i: Int = (p2 as Number).toInt()
        // The changed flags always get bit 0 set before updateChangedFlags, so 0b100 becomes
        // 0b101.
        ContentLayouts.layoutContent(
            content, composable, p1 as GroupComposer,
            Composables.updateChangedFlags(1 or this.changedFlags), this.forceFlags
        )
        return Unit
    }
}
