/*
 * Holds one network response: status code, request and response times, headers, an optional body
 * and an optional delegate, with value equality over all six.
 */
package app.helpers

class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: NetworkHeaders,
    val body: SourceResponseBody?,
    val delegate: Any?
) {
    override fun equals(other: Any?) = this === other || (other is NetworkResponse && code == other.code && requestMillis == other.requestMillis && responseMillis == other.responseMillis && headers == other.headers && body == other.body && delegate == other.delegate)
    /**
     * Each Long folds its high 32 bits into its low ones before the usual multiply by 31. A null
     * body or delegate adds 0.
     */
    override fun hashCode() = ((((code * 31 + (requestMillis xor (requestMillis ushr 32)).toInt()) * 31 + (responseMillis xor (responseMillis ushr 32)).toInt()) * 31 + headers.hashCode()) * 31 + (body?.hashCode() ?: 0)) * 31 + (delegate?.hashCode() ?: 0)
    override fun toString() = "NetworkResponse(code=$code, requestMillis=$requestMillis, responseMillis=$responseMillis, headers=$headers, body=$body, delegate=$delegate)"
}
