/*
 * Tab-scoped event that holds JavaScript and a numeric code for one tab.
 */
package app.remote

data class RunJsEvent(
    override val tabId: Int,
    val code: Long,
    val js: String,
) : TabScopedEvent() {
    override fun toString() = "RunJs(tabId=$tabId, code=$code, js=$js)"
}
