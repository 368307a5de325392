// Stand-in for lifecycle-viewmodel-compose's viewModel() under its real name: the current
// composition's ViewModelStoreOwner (u5.a_2.a, the host's activity) gives the model of that class,
// made with its no-argument constructor if new.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Composable
inline fun <reified VM : ViewModel> viewModel(): VM {
    val owner = u5.a_2.a(currentComposer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    return ViewModelProvider(owner)[VM::class.java]
}
