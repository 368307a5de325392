/*
 * A value key for a back handler. Two keys are equal only when both owner and compositeKey match,
 * and hashCode is built from the same two fields, so equal keys hash alike in maps and sets.
 */
package app.launch

class BackHandlerKey(
    val compositeKey: Long,
    val owner: Any,
) : du.b_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackHandlerKey) return false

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
        return "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
