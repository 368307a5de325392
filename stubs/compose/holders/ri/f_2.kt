// R8-merged static holder ri.f_2: its Compose members (icons X/a0/Y, icon cache R).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package ri

class f_2 private constructor() {
    companion object {
        @JvmField var R: i2.f_2? = null
        @JvmStatic fun X(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun a0(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun Y(): i2.f_2 = i2.f_2("Icon")
    }
}
