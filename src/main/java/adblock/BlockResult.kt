/*
 * Carries one engine verdict; NOT_BLOCKED means no block and an empty request type.
 */
package adblock

data class BlockResult(
	val block: Boolean,
	val important: Boolean,
	val reqType: String,
	val redirect: String? = null,
	val filter: String? = null
) {
	companion object {
		val NOT_BLOCKED = BlockResult(false, false, "")
	}
}
