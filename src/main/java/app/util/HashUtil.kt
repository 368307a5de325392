package app.util

/** Hash steps of generated hashCode bodies. */
object HashUtil {
    /** Adds the string's hash to [hash] and multiplies by [multiplier], as one field of a hashCode chain. */
    @JvmStatic
    fun lengthHash(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
