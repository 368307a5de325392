package app.browser


/**
 * BrowserContent's remembered-value factories (R8's app.data.h1_2): kind 16 the set of urls whose
 * found-video dialog was shown, kind 17 the "initial url handled" flag, false at first.
 */
class BrowserRememberFactory(private val kind: Int) : kp.a_2 {
    override fun invoke(): Any? = when (kind) {
        16 -> mutableSetOf<String>()
        else -> i1.b_2.x(false)
    }
}
