// R8-merged static holder ok.b_2: its Compose members, the icons A(), v(), z(), E() (the download dialog's storage); w(composer) the tv
// MaterialTheme.colorScheme (LocalColorScheme's current value); d a clickable card
// (modifier, three scales, onClick, onLongClick, ..., content): a clickable node around its content.
@file:Suppress("ClassName", "unused")
package ok

class b_2 private constructor() {
    companion object {
        @JvmStatic fun A(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun v(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun z(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun E(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun w(composer: androidx.compose.runtime.Composer): aa.c0_2 = composer.consume(aa.e0_2.a)
        @JvmStatic fun d(vararg args: Any?) = androidx.compose.runtime.Ui.emit(1702, args, 4, g0.ScopeInstance)
        @JvmStatic fun d(vararg args: Any?, content: () -> Unit) =
            androidx.compose.runtime.Ui.emit(1702, arrayOf(*args, content), 4, g0.ScopeInstance)
    }
}
