// R8-merged static holder ja.r_2: its Compose members, the icons w(), s(), t(), and f, the
// composable that ties the main panel's aj.n_2 to its handler; nothing in the tree sends through
// that object, so f has nothing to do.
@file:Suppress("ClassName", "unused")
package ja

class r_2 private constructor() {
    companion object {
        @JvmStatic fun w(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun s(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun t(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun f(navigator: aj.n_2, handler: Any?, composer: i1.r_2, changed: Int) {}
    }
}
