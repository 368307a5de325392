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
