package app.compose.lambdas

import ads.whale.AlignmentOffsetNode
import app.data.LambdaDispatcher2
import app.ui.node.invalidateDraw
import kotlinx.coroutines.CoroutineScope
import ui.density.Dimension
import ui.density.OffsetValue

/**
 * Passes [c] through the owner's dispatcher before and after the owner's own step:
 * the dispatcher takes its share first, the owner works on what is left, the
 * dispatcher gets the owner's leftover, and the part used in total is returned.
 */
fun prefetchLambda(owner: PrefetchOwner): suspend (Dimension) -> Dimension = { c ->
    val c1 = c - owner.dispatcher.fetch(c)
    val finalSize = owner.commit(c1)
    val r = owner.dispatcher.prefetch(c1 - finalSize, finalSize)
    c - (finalSize - r)
}

/**
 * Jumps the node's offset to [initial] and animates it to [animated],
 * keeping [AlignmentOffsetNode.animating] set while the animation runs.
 */
fun offsetAnimationLambda(
    node: AlignmentOffsetNode,
    initial: Long,
    animated: Long,
): suspend CoroutineScope.() -> Unit = {
    node.animating = true
    node.offsetAnimatable.snapTo(OffsetValue(initial))
    invalidateDraw(node)
    node.offsetAnimatable.animateTo(OffsetValue(animated), node.offsetAnimator, block = LambdaDispatcher2(22, node))
    node.animating = false
    invalidateDraw(node)
}
