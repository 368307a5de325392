package app.data

/**
 * Negates an Int: the browser screen's enter slide offset (the full height, negated). Moved out of
 * the merged app.data.MultiLambda, its fallback branch (variants outside 0..28), which hands it on.
 */
class NegatedOffset : kp.k_2 {
    override fun invoke(value: Any?): Any? = -(value as Int)
}
