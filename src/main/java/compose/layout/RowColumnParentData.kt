/*
 * Mutable holder of a weight, a fill flag and an optional CrossAxisAlignment, compared, hashed and
 * printed by the values of those three fields.
 */
package compose.layout

class RowColumnParentData {
    var weight: Float = 0f
    var fill: Boolean = true
    var crossAxisAlignment: CrossAxisAlignment? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false
        return true
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the constants java.lang.Boolean.hashCode uses for true and false;
        // weight contributes its raw bit pattern.
        val result = (weight.toBits() * 31 + (if (fill) 1231 else 1237)) * 31
        // The trailing factor stands for the flow layout data, which is always null.
        return (result + (crossAxisAlignment?.hashCode() ?: 0)) * 31
    }

    /**
     * The printed text always ends with flowLayoutData=null, since the class keeps no such field.
     */
    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, " +
            "crossAxisAlignment=$crossAxisAlignment, " +
            "flowLayoutData=null)"
}
