package app.browser

/**
 * The fullscreen cursor bar's exit slide offset (R8's merged lambda, kind 0, written from its
 * caller): the bar leaves upward by its full height, the way NegatedOffset brings it in.
 */
class ExitSlideOffset(val kind: Int) : kp.k_2 {
    override fun invoke(value: Any?): Any? = -(value as Int)
}
