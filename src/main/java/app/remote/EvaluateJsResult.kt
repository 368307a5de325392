/*
 * Carries the outcome of a JavaScript evaluation for one tab as a TabEvent, compared and hashed by
 * tab id, code and result text.
 */
package app.remote

class EvaluateJsResult(
    val tabId: Int,
    val code: Long,
    val result: String?
 ) : TabEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvaluateJsResult) return false

        if (tabId != other.tabId) return false
        if (code != other.code) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // The local is named result1 because result already names the nullable property; a null
        // result contributes 0 to the hash.
        var result1 = tabId
        result1 = 31 * result1 + code.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "EvaluateJsResult(tabId=$tabId, code=$code, result=$result)"
    }
}
