/*
 * Runs one of three suspend actions, picked by kind, over untyped constructor fields that each
 * branch casts to the types it needs. Kind 0 passes to FeedSavedCheck. Kind 1 emits the payload to
 * a collector and, when flag is set, caches it with a counter value. Every other kind goes to
 * WebViewListener.handleQuery. A field of the wrong type for its kind fails at the cast.
 */
package app.ui.content

import android.content.Context
import app.browser.BrowserState
import app.browser.WebViewListener
import app.core.Logger2
import app.db.entity.BookmarksFolder
import app.flow.FlowOwner
import app.flow.ValueState
import app.main.ZeusAppViewModel
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import collecting.Collector
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import i1.a1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FeedCoroutine(
    private val source: Any?,
    private val subject: Any?,
    private val target: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val flag: Boolean,
    private val kind: Int,
)  {
    suspend fun invokeSuspend(value: Any?) {
        when (kind) {
            0 -> {
                // Handed on to FeedSavedCheck.
                @Suppress("UNCHECKED_CAST")
                FeedSavedCheck(source as BookmarksRep, subject as NewsFeed, target as a1<BookmarksFolder?>, payload as a1<Boolean>, flag).run()
            }
            1 -> {
                val owner = target as FlowOwner
                // Takes the next tracker count before emitting and writes it into the shared
                // IntRef, where the caller can read it.
                val counter = (subject as Ref.IntRef).also {
                    it.element = owner.tracker().holder.counter.incrementAndGet()
                }
                (source as Collector<Any?>).emit(payload)
                if (flag) {
                    // Stores the payload with its hash and the count taken above; a null payload
                    // hashes to 0.
                    owner.cache.update(ValueState(payload, payload.hashCode(), counter.element))
                }
            }
            else -> {
                // flag is passed straight through as the last argument.
                WebViewListener.handleQuery(
                    (source as Context),
                    (subject as ZeusAppViewModel),
                    (target as BrowserState),
                    (payload as String),
                    (extra as String),
                    flag
                )
            }
        }
    }
}
