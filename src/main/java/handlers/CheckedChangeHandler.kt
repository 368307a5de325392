package handlers

/**
 * A checkbox's onCheckedChange that runs [action] on every change, whatever the new value. Kind 20
 * (the video card's selection checkbox, its only caller) runs the card's action.
 */
class CheckedChangeHandler(private val kind: Int, private val action: kp.a_2?) : kp.k_2 {
    override fun invoke(p1: Any?): Any? {
        action!!.invoke()
        return Unit
    }
}
