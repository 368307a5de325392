package web.tabs

import android.webkit.ValueCallback
import app.core.Logger2
import app.relay.EventBridge
import app.remote.EvaluateJsResult
import app.remote.RunJsEvent
import bn.JsonSerializer
import com.garralia.remote.events.RemoteEvent
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import fs.c0_2
import org.json.JSONArray

/**
 * With kind 0, target must be a FeedDiscoveryTab and value a JSON array of feeds. With any other
 * kind, target must be a RunJsEvent and the result is forwarded.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?
) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> {
                val tab = target as FeedDiscoveryTab
                val seen = tab.seenFeedUrls
                val raw = value
                // A null value or any parse error yields null, so nothing is launched. One bad
                // element drops the whole batch.
                val parsed = if (raw != null) {
                    try {
                        Logger2.d("RssFinder", "RSS feeds found: $raw", null)
                        val array = JSONArray(raw)
                        ArrayList<NewsFeed>().also { list ->
                            for (i in 0 until array.length()) {
                                val obj = array.getJSONObject(i)
                                val adapter = JsonSerializer().fromJson(
                                    NewsFeed::class.java, obj.toString()
                                ) as NewsFeed
                                list.add(adapter)
                            }
                        }
                    } catch (e: Exception) {
                        Logger2.e("RssFinder", "Error parsing RSS feeds", e)
                        null
                    }
                } else {
                    null
                }
                if (parsed != null) {
                    // Only feeds whose URL is not yet in seen are kept. Duplicates within one
                    // batch both pass, since seen is updated after the loop.
                    val deltas = ArrayList<NewsFeed>()
                    for (feed in parsed) {
                        if (!seen.contains(feed.feedUrl)) {
                            deltas.add(feed)
                        }
                    }
                    if (deltas.isNotEmpty()) {
                        val urls = ArrayList<String>(deltas.size)
                        for (feed in deltas) {
                            urls.add(feed.feedUrl)
                        }
                        // The URLs are recorded before the launch so a later callback for the same
                        // host skips them.
                        seen.addAll(urls)
                        c0_2.C(
                            tab.scope, null, null, app.core2.FeedsAppendTask(tab, deltas), 3
                        )
                    }
                }
            }

            else -> {
                // A kind other than 0 with a target that is not a RunJsEvent throws
                // ClassCastException.
                val request = target as RemoteEvent
                val rawResult = value
                if (EventBridge.instance == null) {
                    synchronized(EventBridge::class.java) {
                        if (EventBridge.instance == null) {
                            EventBridge.instance = EventBridge()
                        }
                    }
                }
                val bridge = EventBridge.instance!!
                val rr = request as RunJsEvent
                // A null script result is forwarded as null.
                bridge.send(
                    EvaluateJsResult(
                        rr.tabId,
                        rr.code,
                        rawResult
                    ), null
                )
            }
        }
    }
}
