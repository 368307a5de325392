package text

/**
 * Maps a text offset (app.ui.content2.SettingsContent kinds 27, 28 and its default kind call it):
 * the start, the end, or any offset. (Written from its caller, with only the members it uses.)
 */
interface OffsetMapper {
    fun mapStart(offset: Int): Int
    fun mapEnd(offset: Int): Int
    fun mapOffset(offset: Int): Int
}
