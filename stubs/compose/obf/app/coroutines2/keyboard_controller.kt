// Stand-in for ui.platform's SoftwareKeyboardController under the R8 name its callers import from
// app.coroutines2 (o2_2); v2.e2_2, which the host's keyboard controller implements, extends it.
@file:Suppress("ClassName", "unused")
package app.coroutines2

interface o2_2 : androidx.compose.ui.platform.SoftwareKeyboardController
