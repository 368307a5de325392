package app.util

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** A download never overwrites a file already in Downloads: a counter goes before the extension. */
class FileNameUtilsTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun freeNameIsKeptAndTakenNamesGetACounter() {
        assertEquals("video.mp4", FileNameUtils.resolveFileName(dir.root, "video.mp4"))
        dir.newFile("video.mp4")
        dir.newFile("video (1).mp4")
        dir.newFile("README")
        assertEquals("video (2).mp4", FileNameUtils.resolveFileName(dir.root, "video.mp4"))
        assertEquals("README (1)", FileNameUtils.resolveFileName(dir.root, "README"))
    }
}
