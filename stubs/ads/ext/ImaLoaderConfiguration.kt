// Stand-in for media3's IMA extension's ads loader configuration (app.ui.b2_2, ImaUtil.Configuration):
// a = ads load timeout (ms), b = ad error listener, c = ad event listener, d = video ad player
// callback, e = IMA SDK settings. The no-fill loader (n6.e_2) reads none of them.
package app.ui

class b2_2 {
    @JvmField var a: Long = 0L
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
