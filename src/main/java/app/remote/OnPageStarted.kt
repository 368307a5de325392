/*
 * Reports a tab starting to load a URL, as a TabEvent compared and hashed by tab id and URL.
 */
package app.remote

class OnPageStarted(
    val tabId: Int,
    val url: String
) : TabEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPageStarted) return false

        if (tabId != other.tabId) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tabId
        // For example, tabId 2 yields 62 + url.hashCode().
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnPageStarted(tabId=$tabId, url=$url)"
    }
}
