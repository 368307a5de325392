package app.search

import android.support.v4.media.session.b_2
import com.common.components.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchQueriesHolderTest {
    @Test
    fun aRepeatedSearchCountsAnotherVisitAndMatchesBySubstring() {
        val builder = b_2.q(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db = builder.b()
        val holder = SearchQueriesHolder(db.getSearchDao())

        holder.save("weather berlin")
        holder.save("news")
        Thread.sleep(10)  // a later visit time than "news"
        holder.save("weather berlin")

        val found = holder.searchQueriesDao.doSuggestions("%eath%", 5)
        assertEquals(listOf("weather berlin"), found.map { it.query })
        assertEquals(2, found[0].visits)
        // The newest visit comes first.
        assertEquals(listOf("weather berlin", "news"), holder.searchQueriesDao.logQueryFlow(5).map { it.query })
        db.close()
    }

    @Test
    fun aDeletedSearchLeavesTheSuggestions() {
        val builder = b_2.q(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db = builder.b()
        val holder = SearchQueriesHolder(db.getSearchDao())
        holder.save("weather berlin")
        holder.save("news")

        holder.delete(holder.searchQueriesDao.doSuggestions("%news%", 5).single())

        assertEquals(listOf("weather berlin"), holder.searchQueriesDao.logQueryFlow(5).map { it.query })
        db.close()
    }
}
