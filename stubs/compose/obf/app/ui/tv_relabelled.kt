// Stand-in for androidx.tv.material3 under the names the restorer gave its R8 classes in app.ui
// (Text e3_2, Icon n0_2, LocalColorScheme e0_2, ColorScheme c0_2, LocalTypography g3_2, Typography
// f3_2): the same objects as the aa names.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Ui

class e3_2 private constructor() : aa.e3_2() {
    companion object {
        @JvmField val a: ProvidableCompositionLocal<f3.m0_2> = aa.e3_2.a
        @JvmStatic fun b(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
    }
}

class n0_2 private constructor() : aa.n0_2() {
    companion object {
        @JvmStatic fun b(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
        @JvmStatic fun a(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    }
}

class e0_2 private constructor() : aa.e0_2() {
    companion object {
        @JvmField val a: ProvidableCompositionLocal<aa.c0_2> = aa.e0_2.a
    }
}

class c0_2 : aa.c0_2()

class g3_2 private constructor() : aa.g3_2() {
    companion object {
        @JvmField val a: ProvidableCompositionLocal<aa.f3_2> = aa.g3_2.a
    }
}

class f3_2 : aa.f3_2()
