// R8-merged static holder ok.b_2: its Compose members, the icons A(), v(), z().
@file:Suppress("ClassName", "unused")
package ok

class b_2 private constructor() {
    companion object {
        @JvmStatic fun A(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun v(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun z(): i2.f_2 = i2.f_2("Icon")
    }
}
