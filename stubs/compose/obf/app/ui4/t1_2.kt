// Stand-in for the R8-merged holder app.ui4.t1_2, its Compose member only: f is material3's
// CircularProgressIndicator(modifier, color, composer, changed, defaults), a node that draws nothing;
// r one of the material icons merged into it (a completed download's mark).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.ui.Modifier

class t1_2 private constructor() {
    companion object {
        @JvmStatic fun f(modifier: Modifier?, color: Any?, composer: Composer, changed: Int, defaults: Int) =
            Ui.node(composer, 20, modifier, null, null, null)

        @JvmStatic fun r(): i2.f_2 = i2.f_2("Icon")
    }
}
