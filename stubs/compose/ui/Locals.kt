// Stand-in for androidx.compose.ui.platform's composition locals that the host provides
// (AndroidCompositionLocals_androidKt: a LocalConfiguration, b LocalContext, c LocalResources,
// f LocalView).
@file:JvmName("PlatformLocalsKt")
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object AndroidCompositionLocals_androidKt {
    @JvmField val a: ProvidableCompositionLocal<Configuration> = staticCompositionLocalOf { error("LocalConfiguration not provided") }
    @JvmField val b: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("LocalContext not provided") }
    @JvmField val c: ProvidableCompositionLocal<Resources> = staticCompositionLocalOf { error("LocalResources not provided") }
    @JvmField val f: ProvidableCompositionLocal<View> = staticCompositionLocalOf { error("LocalView not provided") }
}

val LocalConfiguration: ProvidableCompositionLocal<Configuration> get() = AndroidCompositionLocals_androidKt.a
val LocalContext: ProvidableCompositionLocal<Context> get() = AndroidCompositionLocals_androidKt.b
val LocalView: ProvidableCompositionLocal<View> get() = AndroidCompositionLocals_androidKt.f

/** The software keyboard of the host: show and hide ask the input method. */
interface SoftwareKeyboardController {
    fun show()
    fun hide()
}

/** The keyboard controller of a view: it asks the view's input method manager. */
class ViewKeyboardController(private val view: View) : v2.e2_2 {
    private val imm get() =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager

    override fun show() {
        imm.showSoftInput(view.findFocus() ?: view, 0)
    }

    override fun hide() {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

val LocalDensity: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> get() = v2.p1_2.h
val LocalFocusManager: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> get() = v2.p1_2.i
val LocalLayoutDirection: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> get() = v2.p1_2.n
val LocalSoftwareKeyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?> get() = v2.p1_2.t
val LocalInspectionMode: ProvidableCompositionLocal<Boolean> get() = v2.p1_2.w
