/*
 * Acts as a composable lambda in two modes chosen by which constructor built it: kind 0 calls
 * ZDialog again with the stored onDismiss and content, and kind 1 composes the dialog body. The
 * body first passes a remembered DismissAction to NamedBackHandler, then emits a box layout node
 * aligned top start and composes content inside it. Both modes share only the onDismiss and
 * content fields.
 */
package app.tv.home

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.dialog.DismissAction
import app.ui.layout.applyCompositeKeyHash
import app.ui.navigation.NamedBackHandler

/**
 * Kind 0 recomposes the dialog; kind 1 draws its body: a back handler and a box holding the content.
 */
class DialogContent : (Composer, Int) -> Unit {
    val kind: Int
    val onDismiss: () -> Unit
    val content: ComposableLambda

    constructor(onDismiss: () -> Unit, content: ComposableLambda) {
        kind = 1
        this.onDismiss = onDismiss
        this.content = content
    }

    /**
     * Selects kind 0; the changed value is not kept, so kind 0 derives its flags from the constant
     * 49 through updateChangedFlags.
     */
    constructor(onDismiss: () -> Unit, content: ComposableLambda, changed: Int) {
        kind = 0
        this.onDismiss = onDismiss
        this.content = content
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(49)
                ZDialog(onDismiss, content, composer, flags)
            }

            else -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val onDismiss = this.onDismiss
                    // Using or rather than || makes both changed() calls run every time, so each
                    // keeps its slot position; the back callback is rebuilt when onDismiss
                    // changes.
                    val invalid = composer.changed(true) or composer.changed(onDismiss)
                    var onBack = composer.rememberedValue()
                    if (invalid || onBack === Composer.Empty) {
                        onBack = DismissAction(12, onDismiss)
                        composer.updateRememberedValue(onBack)
                    }
                    @Suppress("UNCHECKED_CAST")
                    NamedBackHandler("ZDialog", onBack as () -> Unit, composer, 6, 0)

                    // Box layout node around the content
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // The node must be created on first insertion or reused afterwards before the
                    // Updater calls below write its measure policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied on insertion or when the stored value differs from
                    // the current one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // Content is composed between node start and endNode, so whatever it emits
                    // becomes a child of the box; flags 0 give it no change information.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
