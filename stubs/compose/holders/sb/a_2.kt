// R8-merged static holder sb.a_2: its Compose members, the icon p() and the icon cache d.
@file:Suppress("ClassName", "unused")
package sb

class a_2 private constructor() {
    companion object {
        @JvmField var d: i2.f_2? = null
        @JvmStatic fun p(): i2.f_2 = i2.f_2("Icon")
    }
}
