// Stand-in for the Compose UI outline that sets a layout node's composite key hash (wk.j_2.m),
// under the name the restorer gave it in app.ui.layout.
@file:JvmName("LayoutHashKt")
package app.ui.layout

import androidx.compose.runtime.Composer

fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) = wk.j_2.m(hash, composer, value, setter)
