// Stand-in for the Compose runtime's Updater.set, updateChangedFlags, CompositionLocalProvider, and ComposeUiNode's node
// setters, under the names the restorer gave them (runtime.ComposeHelpers, app.runtime.ComposeHelpers,
// runtime.ComposeSupport, node.NodeSetters): they forward to i1.b_2 and u2.j_2.
@file:Suppress("unused", "UNUSED_PARAMETER")
package runtime

import androidx.compose.runtime.Composer

object ComposeHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
    @JvmStatic fun changedFlags(flags: Int): Int = flags
    @JvmStatic fun markChangedFlags(flags: Int): Int = flags
    @JvmStatic fun update(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
    @JvmStatic fun set(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
    @JvmStatic fun setValue(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
    @JvmStatic fun setProperty(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
    @JvmStatic fun updateNode(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
    @JvmStatic fun mutableState(value: Any?): i1.i1_2 = i1.b_2.x(value)
    @JvmStatic fun mutableStateOf(value: Any?): i1.i1_2 = i1.b_2.x(value)
    /** CompositionLocalProvider(value, content) */
    @JvmStatic fun provideLocals(value: androidx.compose.runtime.ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        i1.b_2.a(value, content, composer as i1.r_2, changed)
}

object ComposeSupport {
    @JvmStatic fun update(composer: Composer, value: Any?, setter: Any?) = i1.b_2.C(composer as i1.r_2, value, setter)
    @JvmStatic fun mutableValueOf(value: Any?): i1.i1_2 = i1.b_2.x(value)
}
