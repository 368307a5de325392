// Stand-in for androidx.compose.ui.text's TextStyle under R8's name f3.m0_2: kept as given.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package f3

open class m0_2(vararg val args: Any?) : androidx.compose.ui.text.TextStyle() {
    companion object {
        /** merge / copy */
        @JvmStatic fun a(vararg args: Any?): m0_2 = m0_2(*args)
    }
}
