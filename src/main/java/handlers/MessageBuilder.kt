package handlers

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Turns a page message (a map, key order kept) into the JSON object text that is posted to the
 * page's window. Written from its caller (the web view player's commands, app.player.PostMessageTask,
 * which built it as kind 20 of an R8-merged block; no other kind is built).
 */
class MessageBuilder(private val message: Map<*, *>) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = JSONObject(message).toString()
}
