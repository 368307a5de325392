package app.cache

import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileCacheTest {
    @Test
    fun savedEntriesReadBackAndTurnStaleWithAge() = runBlocking {
        val cache = FileCache(RuntimeEnvironment.getApplication())
        cache.n(listOf("a.example", "b.example"), "hosts.json")
        cache.n("js body", "script-Q.js")
        val fresh = cache.i("hosts.json", Array<String>::class.java, Duration.ofDays(1))!!
        assertArrayEquals(arrayOf("a.example", "b.example"), fresh.data)
        assertEquals(false, fresh.expired)
        assertEquals("js body", cache.j("script-Q.js", Duration.ofDays(1)))

        // Two days old: the JSON entry comes back marked expired, the text one not at all.
        val twoDaysAgo = System.currentTimeMillis() - Duration.ofDays(2).toMillis()
        File(cache.g(), "hosts.json").setLastModified(twoDaysAgo)
        File(cache.g(), "script-Q.js").setLastModified(twoDaysAgo)
        assertEquals(true, cache.i("hosts.json", Array<String>::class.java, Duration.ofDays(1))!!.expired)
        assertNull(cache.j("script-Q.js", Duration.ofDays(1)))
    }
}
