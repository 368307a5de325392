package colors

/** The rating dialog's star colour, packed ARGB as its lowered caller passes it (amber). (Written from its caller.) */
object StarColors {
    @JvmField
    val tint: Long = 0xFFFFC107L
}
