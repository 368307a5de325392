package app.common

import org.json.JSONException
import org.json.JSONObject

/**
 * Hands one consent-form action to each of [handlers], each on its own executor. The arguments
 * are a JSON object; missing or unreadable arguments arrive as an empty one. [kind] is the
 * merged-lambda selector the callers pass (20 for this task).
 */
class ConsentActionTask(
    private val action: String?,
    private val args: String?,
    private val handlers: Array<wi.w_2?>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val name = action ?: return
        val json = try {
            if (args == null) JSONObject() else JSONObject(args)
        } catch (e: JSONException) {
            JSONObject()
        }
        for (handler in handlers) {
            if (handler != null) {
                handler.zza().execute { handler.e(name, json) }
            }
        }
    }
}
