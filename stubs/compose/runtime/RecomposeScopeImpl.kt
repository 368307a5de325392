// Stand-in for the Compose runtime's RecomposeScopeImplKt: updateChangedFlags, which the stand-in
// passes through, since it skips nothing.
@file:JvmName("RecomposeScopeImplKt")
package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = flags
