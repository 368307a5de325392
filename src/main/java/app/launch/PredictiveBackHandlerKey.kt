/*
 * A value key for a predictive back handler, equal only on matching owner and compositeKey.
 * Because equals also checks the type, it never equals a BackHandlerKey that has the same fields.
 */
package app.launch

class PredictiveBackHandlerKey(
    val compositeKey: Long,
    val owner: Any,
) : du.b_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PredictiveBackHandlerKey) return false

        if (owner != other.owner) return false
        if (compositeKey != other.compositeKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "PredictiveBackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
