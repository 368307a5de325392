package theme

/**
 * The app's own status colours, as packed ARGB values (the form the lowered callers pass):
 * [negative] for warnings and errors, [positive] for success.
 */
object AppColors {
    @JvmField
    val negative: Long = 0xFFE53935L

    @JvmField
    val positive: Long = 0xFF43A047L
}
