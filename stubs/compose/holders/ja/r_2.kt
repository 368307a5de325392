// R8-merged static holder ja.r_2: its Compose members, the icons w(), s(), t().
@file:Suppress("ClassName", "unused")
package ja

class r_2 private constructor() {
    companion object {
        @JvmStatic fun w(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun s(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun t(): i2.f_2 = i2.f_2("Icon")
    }
}
