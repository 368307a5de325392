package analytics.params

/** The parameters of an analytics event built from one name and its value. */
object EventParams {
    @JvmStatic
    fun of(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
