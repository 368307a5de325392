/*
 * Bundles four suspend actions behind one function type. Six untyped slots and a variant number
 * are stored, and invoke casts the slots back for the chosen branch. Variant 0 updates a hover
 * flag from the cursor, 1 completes settled navigation transitions, 2 injects a key event, and any
 * other variant launches a CoroutineTaskRunner with task number 15 on Dispatchers.IO. The
 * secondary constructors store their arguments in a different order from their parameter lists, so
 * each branch must read the slots where its constructor put them.
 */
package app.ui.actions

import android.app.Instrumentation
import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import app.core2.BoundingBox
import app.loading.progress.CursorController
import app.flow.CoroutineTaskRunner
import app.webscreen.FullscreenState
import com.garralia.remote.events.RemoteEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ActionCoroutine(
    private val stateA: Any?,
    private val stateB: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets variant 3. The context lands in third, which the else branch casts to Context, and the
     * three states go to stateA, stateB and fourth in that order.
     */
    constructor(
        first: CoroutineScope,
        second: FullscreenState,
        context: Context,
        stateA: MutableState<*>,
        stateB: MutableState<*>,
        fourth: MutableState<*>,
    ) : this(stateA, stateB, first, second, context, fourth, 3)

    /**
     * Sets variant 0, with the cursor controller in third and the change listener in fourth.
     * Variants 1 and 2 can be built only through the primary constructor.
     */
    constructor(
        stateA: MutableState<BoundingBox>,
        first: BoundingBox,
        second: BoundingBox,
        third: CursorController,
        stateB: MutableState<Boolean>,
        fourth: (Boolean) -> Unit,
    ) : this(stateA, stateB, first, second, third, fourth, 0)

    override suspend fun invoke(p1: CoroutineScope) {
        when (variant) {
            0 -> {
                val boundingBox = (stateA as MutableState<BoundingBox>).value

                val innerInset = first as BoundingBox

                // Shrinks the anchor box inward by the inset on each side. For example, a box from
                // 0 to 100 with an inset of 10 on every side gives a region from 10 to 90.
                val region = BoundingBox(
                    startX = boundingBox.startX + innerInset.startX,
                    endX = boundingBox.endX - innerInset.endX,
                    startY = boundingBox.startY + innerInset.startY,
                    endY = boundingBox.endY - innerInset.endY,
                )

                val regionOffset = second as BoundingBox

                // If this inset is smaller than the first, the hovered region is wider, so
                // hovering starts and stops at different edges. With insets of 10 and 5 on a 0 to
                // 100 box, hovering starts inside 10..90 but ends only outside 5..95.
                val regionOuter = BoundingBox(
                    startX = boundingBox.startX + regionOffset.startX,
                    endX = boundingBox.endX - regionOffset.endX,
                    startY = boundingBox.startY + regionOffset.startY,
                    endY = boundingBox.endY - regionOffset.endY,
                )

                // Check whether the cursor lies within the region; while hovered, the outer region applies
                val cursor = third as CursorController
                val cursorX = cursor.cursorX.value
                val cursorY = cursor.cursorY.value

                val hovered = stateB as MutableState<Boolean>
                val currentBounds = if (hovered.value) regionOuter else region

                val isOn = cursorX >= currentBounds.startX && cursorX <= currentBounds.endX &&
                    cursorY >= currentBounds.startY && cursorY <= currentBounds.endY
                // The flag and listener change only when the result differs from the stored flag,
                // so repeated calls with the cursor staying put do not fire the listener again.
                if (isOn != hovered.value) {
                    hovered.value = isOn
                    (fourth as (Boolean) -> Unit).invoke(isOn)
                }
            }

            1 -> {
                val transition = stateA as Transition<NavBackStackEntry>
                val navController = stateB as NavHostController
                val backStackEntry = first as NavBackStackEntry
                val zIndices = second as MutableObjectFloatMap<String>
                val visibleEntries = third as State<List<NavBackStackEntry>>
                val composeNavigator = fourth as ComposeNavigator

                // Once the transition has settled, complete the visible entries and drop stale z-indices
                if (transition.currentState == transition.targetState &&
                    (navController.currentBackStackEntry == null || transition.targetState == backStackEntry)
                ) {
                    // Every entry in the visible list is reported complete, not only the target.
                    // This runs when the back stack is empty or the target is this action's entry.
                    for (entry in visibleEntries.value) {
                        composeNavigator.onTransitionComplete(entry)
                    }
                    // Keeps only the z-index stored under the target entry's id. With keys for
                    // entries A and B and target B, A's key is removed.
                    zIndices.removeIf { key, _ -> key != transition.targetState.id }
                }
            }

            2 -> {
                // A SecurityException sets the BooleanRef held in first, which whoever created
                // this action can read afterwards. Any other exception is dropped, leaving the
                // flag unset and logging nothing.
                try {
                    (stateA as Instrumentation).sendKeySync(stateB as KeyEvent)
                } catch (e: SecurityException) {
                    (first as Ref.BooleanRef).element = true
                    Log.w("(${second as String}) onDpadKey: ${third as RemoteEvent}, security exception")
                } catch (e: Exception) {
                }
            }

            else -> {
                (first as CoroutineScope).launch(
                    Dispatchers.IO,
                    block = CoroutineTaskRunner(
                        second as FullscreenState,
                        third as Context,
                        stateA as MutableState<*>,
                        stateB as MutableState<*>,
                        fourth as MutableState<*>,
                        15
                    )
                )
            }
        }
    }
}
