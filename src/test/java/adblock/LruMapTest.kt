package adblock

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LruMapTest {
    @Test
    fun dropsLeastRecentlyUsedPastCapacity() {
        val map = LruMap(16, 0.75f, true)
        for (i in 0 until 128) map["host$i"] = Unit
        map["host0"]  // touch the eldest so that host1 becomes least recently used
        map["host128"] = Unit
        assertEquals(128, map.size)
        assertTrue("host0" in map)
        assertFalse("host1" in map)
    }
}
