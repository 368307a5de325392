package app.bookmarks

/** Points a focus direction of the focus properties at [focusRequester]; [classId] picks the direction. */
class FocusPropertiesSetter(
    val focusRequester: a2.v_2,
    val classId: Int
) : kp.k_2 {

    /**
     * classId 0 calls g, 1 calls d and any other value calls f. All three receive the same
     * focusRequester.
     */
    override fun invoke(focusProperties: Any?): Any? {
        val properties = focusProperties as a2.o_2
        when (classId) {
            0 -> properties.g(focusRequester)
            1 -> properties.d(focusRequester)
            else -> properties.f(focusRequester)
        }
        return uo.e0_2.a
    }
}
