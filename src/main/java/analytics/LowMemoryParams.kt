/*
 * Holds memory-pressure details and flattens them into a param map. Used RAM goes under the key
 * used_ram, while total RAM uses total_ram_mb.
 */
package analytics

data class LowMemoryParams(
    val tabsOpen: Int,
    val currentScreen: String,
    val totalRamMb: Long,
    val usedRamMb: Long,
    val level: Int,
) {

    fun toMap(): Map<String, Any?> = mapOf(
        "tabs_open" to tabsOpen,
        "screen" to currentScreen,
        "total_ram_mb" to totalRamMb,
        "used_ram" to usedRamMb,
        "level" to level,
    )
}
