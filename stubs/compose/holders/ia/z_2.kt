// R8-merged static holder ia.z_2: its Compose members, the icons m(), n(), r().
@file:Suppress("ClassName", "unused")
package ia

class z_2 private constructor() {
    companion object {
        @JvmStatic fun m(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun n(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun r(): i2.f_2 = i2.f_2("Icon")
    }
}
