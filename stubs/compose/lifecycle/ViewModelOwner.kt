// Stand-in for lifecycle-viewmodel-compose under R8's package u5: a_2.a(composer) is
// LocalViewModelStoreOwner.current, the host's activity (null when the host has no view model store).
@file:Suppress("ClassName", "unused")
package u5

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModelStoreOwner

class a_2 private constructor() {
    companion object {
        @JvmStatic fun a(composer: Composer): ViewModelStoreOwner? {
            var c: Context? = composer.consume(AndroidCompositionLocals_androidKt.b)
            while (c != null && c !is ViewModelStoreOwner) c = (c as? ContextWrapper)?.baseContext
            return c as? ViewModelStoreOwner
        }
    }
}
