/*
 * Builds a Flow whose collect behaviour depends on kind. Kinds 0, 2, 5 and any other value collect
 * the wrapped flow through a MappingCollector in modes 0, 1, 2 and 4. Kind 1 replays an iterable,
 * kind 3 runs a builder block, and kind 4 combines an array of flows. Values travel from upstream
 * through the mapper to the caller's collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.arrays.FlowArrayFactory
import app.transforms.CombineTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal
import kotlin.coroutines.coroutineContext

/** Flow whose collection depends on [kind] and the wrapped [source]. */
class FlowSource(
    val kind: Int,
    val source: Any?
) : Flow<Any?> {

    /**
     * Builder blocks always get kind 3.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(3, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val flow = source as Flow<Any?>
                // Mode 0 unwraps store states: it emits the values they hold and throws for error
                // or final states.
                flow.collect(MappingCollector(collector, 0))
            }
            1 -> {
                val items = source as Iterable<*>
                // Items are emitted in iteration order; an empty iterable completes without
                // emitting anything.
                for (item in items) collector.emit(item)
            }
            2 -> {
                val flow = source as Flow<Any?>
                // Mode 1 drops nulls.
                flow.collect(MappingCollector(collector, 1))
            }
            3 -> {
                // Runs the builder block against a collector bound to the current context
                val safeCollector = SafeCollector(collector, coroutineContext)
                // The finally block makes releaseIntercepted run even when the block throws or is
                // cancelled.
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            4 -> {
                // Combines the latest values of all wrapped flows
                val flows = source as Array<Flow<Any?>>
                // combineInternal starts calling the transform once every flow has emitted at
                // least once. After that it calls it again with the latest value of each flow
                // whenever any flow emits; FlowArrayFactory supplies the array that holds those
                // values.
                collector.combineInternal(
                    flows,
                    FlowArrayFactory(9, flows) as () -> Array<Any?>?,
                    CombineTransform(3, 1, null) as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                )
            }
            5 -> {
                val flow = source as Flow<Any?>
                // Mode 2 passes on only ConstraintsNotMet values.
                flow.collect(MappingCollector(collector, 2))
            }
            else -> {
                val flow = source as Flow<Any?>
                // Mode 4 turns binary frames into byte arrays and drops every other frame.
                flow.collect(MappingCollector(collector, 4))
            }
        }
    }
}
