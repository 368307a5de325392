package app.helpers

import request.RequestExtras

class NetworkRequest2(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
    val extras: RequestExtras
) {
    /**
     * Headers compare by their map, which matches the map hash used below.
     */
    override fun equals(other: Any?) = this === other || (other is NetworkRequest2 && url == other.url && method == other.method && headers == other.headers && extras == other.extras)

    // The request carries no body, so the body's slot in the hash adds 0.
    override fun hashCode() = ((url.hashCode() * 31 + method.hashCode()) * 31 + headers.data.hashCode()) * 961 + extras.data.hashCode()
    /**
     * Always prints body=null and the label NetworkRequest, since this request has no body.
     */
    override fun toString() = "NetworkRequest(url=$url, method=$method, headers=$headers, body=null, extras=$extras)"
}
