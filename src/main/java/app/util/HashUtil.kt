package app.util

/** The hash step of a data class's hashCode, outlined by R8. */
object HashUtil {
    /** Adds [value]'s hash to [hash] and multiplies by [factor]: (hash + value.hashCode()) * factor. */
    @JvmStatic
    fun lengthHash(hash: Int, factor: Int, value: String): Int = (hash + value.hashCode()) * factor
}
