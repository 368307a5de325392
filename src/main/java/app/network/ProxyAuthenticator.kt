package app.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a proxy's 407 challenge for the tunnel proxy, which takes no credentials: the request is
 * sent again as it was, until [maxAttempts] responses have been seen, then OkHttp gives up.
 */
class ProxyAuthenticator(private val maxAttempts: Int) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        var attempts = 1
        var prior = response.priorResponse
        while (prior != null) {
            attempts++
            prior = prior.priorResponse
        }
        return if (attempts >= maxAttempts) null else response.request
    }
}
