// Hand-on: t5.d_2 is a ViewModelProvider.Factory that makes each view model with its initializer.
@file:Suppress("ClassName", "UNCHECKED_CAST")
package t5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class d_2(private val initializer: () -> Any?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = initializer() as T
}
