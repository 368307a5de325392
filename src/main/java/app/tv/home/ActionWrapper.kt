package app.tv.home

/**
 * Adapts a no-argument action to one-argument callbacks; the kind selects the variant.
 * Kind 2 tolerates a missing action, kinds above 15 return the action's result.
 */
class ActionWrapper(
    val kind: Int,
    val action: (() -> Any?)?,
) : (Any?) -> Any? {
    /**
     * Kinds 0–15 other than 2 need a non-null action and return Unit. Larger or negative kinds
     * return the action's own result.
     */
    override fun invoke(rowScope: Any?): Any? =
        when (kind) {
            0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> {
                action!!.invoke()
                Unit
            }

            2 -> {
                action?.invoke()
                Unit
            }

            else -> action!!.invoke()
        }
}
