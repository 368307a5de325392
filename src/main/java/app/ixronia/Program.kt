package app.ixronia

/**
 * Represents a program in a channel.
 *
 * @param id Identifier of the program.
 * @param channelId Identifier of the channel that the program belongs to.
 * @param title The title of the program.
 * @param description The description of the program.
 * @param posterArtUri The poster art URI of the program.
 * @param thumbnailUri The thumbnail URI of the program.
 * @param intentUri The intent URI of the program.
 */
data class Program(
    val id: Long,
    val channelId: Long,
    val title: String,
    val description: String,
    val posterArtUri: String,
    val thumbnailUri: String,
    val intentUri: String,
    val weight: Int,
)
