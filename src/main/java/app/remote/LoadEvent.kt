/*
 * Tab-scoped event that asks the tab with tabId to load a query.
 */
package app.remote

data class LoadEvent(override val tabId: Int, val query: String): TabScopedEvent() {
    override fun toString() = "Load(tabId=$tabId, query=$query)"
}
