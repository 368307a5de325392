/*
 * Feeds callbacks into a Compose state: observed values are stored in it, while activity results
 * go to the function the state currently holds.
 */
package app.launch

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class StateSetter(val state: MutableState<Any?>, val kind: Int) : ActivityResultCallback<Any?>, Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> state.value = value as List<Any>
            else -> state.value = value
        }
    }

    override fun onActivityResult(result: Any?) = (state.value as (Any?) -> Unit).invoke(result)
}
