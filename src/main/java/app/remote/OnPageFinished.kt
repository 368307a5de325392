/*
 * Reports a tab finishing a URL load, as a TabEvent compared and hashed by tab id and URL.
 */
package app.remote

class OnPageFinished(
    val tabId: Int,
    val url: String
) : TabEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because of this type check, an OnPageStarted with identical fields is still unequal.
        if (other !is OnPageFinished) return false

        if (tabId != other.tabId) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tabId
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnPageFinished(tabId=$tabId, url=$url)"
    }
}
