// R8-merged static holder du.b_2: its Compose member, the icon w().
@file:Suppress("ClassName", "unused")
package du

class b_2 private constructor() {
    companion object {
        @JvmStatic fun w(): i2.f_2 = i2.f_2("Icon")
    }
}
