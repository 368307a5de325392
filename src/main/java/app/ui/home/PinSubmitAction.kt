/*
 * Holds one of two click actions, picked by constructor. The PIN constructor sets variant 0 and
 * runs an enter-and-confirm flow on a PinEntryState. The other constructor sets variant 1 and
 * passes its item to one of two callbacks. The fields are shared between the two: in variant 1,
 * isFirstStep holds the condition, onComplete the true callback, target the item and extra the
 * false callback.
 */
package app.ui.home

import android.content.Context
import android.widget.Toast
import com.mivodex.zeus.R

class PinSubmitAction : () -> Unit {
    val variant: Int
    val target: Any
    val isFirstStep: Boolean
    val onComplete: (Any?) -> Unit
    val extra: Any

    constructor(pinState: PinEntryState, isFirstStep: Boolean, onComplete: (Any?) -> Unit, context: Context) {
        variant = 0
        target = pinState
        this.isFirstStep = isFirstStep
        this.onComplete = onComplete
        extra = context
    }

    // The first commit types item as model.Item, which the tree lacks and no caller builds.
    constructor(condition: Boolean, onTrue: (Any?) -> Unit, item: Any, onFalse: (Any?) -> Unit) {
        variant = 1
        this.isFirstStep = condition
        this.onComplete = onTrue
        target = item
        extra = onFalse
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                val pinState = target as PinEntryState
                val context = extra as Context
                val step = pinState.step
                val input = pinState.input
                val onComplete = this.onComplete
                when (step.value as PinStep) {
                    // With isFirstStep set, input "1234" is saved as firstPin and the step moves
                    // to Confirm. Without it, onComplete gets "1234" at once. In both cases input
                    // is reset afterwards, so onComplete sees the value from before the reset.
                    PinStep.Enter -> {
                        if (isFirstStep) {
                            // Remember the first entry and ask for it again
                            pinState.firstPin = input.value as String
                            step.value = PinStep.Confirm
                        } else {
                            onComplete(input.value)
                        }
                        input.value = ""
                    }
                    PinStep.Confirm -> {
                        // Entering "1234" then "1234" calls onComplete and leaves step and input
                        // as they are. Entering "1234" then "1243" clears input, returns to Enter
                        // and shows the mismatch toast.
                        if (input.value == pinState.firstPin) {
                            onComplete(input.value)
                        } else {
                            input.value = ""
                            step.value = PinStep.Enter
                            Toast.makeText(context, R.string.pins_do_not_match, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
                val item = target
                @Suppress("UNCHECKED_CAST")
                val onFalse = extra as (Any?) -> Unit
                if (isFirstStep) {
                    this.onComplete(item)
                } else {
                    onFalse(item)
                }
            }
        }
    }
}
