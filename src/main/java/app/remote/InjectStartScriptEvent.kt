/*
 * Tab-scoped event carrying a script, its numeric code and a set of allowed origin rules with
 * duplicates removed.
 */
package app.remote

data class InjectStartScriptEvent(
    override val tabId: Int,
    val code: Long,
    val js: String,
    val allowedOriginRules: Set<String>,
) : TabScopedEvent() {
    override fun toString() =
        "InjectStartScript(tabId=$tabId, code=$code, js=$js, allowedOriginRules=$allowedOriginRules)"
}
