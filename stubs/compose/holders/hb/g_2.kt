// R8-merged static holder hb.g_2 (the Compose member only): d is the cache field of the material
// icon Filled.InstallDesktop, which its caller builds once and stores here.
@file:Suppress("ClassName")
package hb

class g_2 private constructor() {
    companion object {
        @JvmField var d: i2.f_2? = null
    }
}
