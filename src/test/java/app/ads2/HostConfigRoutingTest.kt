package app.ads2

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** How the server API finds a host's config: exact labels before "*", and "*" is one label. */
class HostConfigRoutingTest {
    private fun config(host: String) = HostConfig(listOf(host), null, null, null, true, true, true, true, true, true,
        false, false, true, false, false, false, false, null, null, null)

    @Test
    fun anExactHostWinsOverTheWildcardWhichMatchesOneLabel() {
        val configs = RemoteConfigs()
        val wildcard = config("*.example.com")
        val exact = config("www.example.com")
        configs.router.addRoute("*.example.com", wildcard)
        configs.router.addRoute("www.example.com", exact)

        assertSame(exact, configs.findHostConfig("WWW.example.com"))
        assertSame(wildcard, configs.findHostConfig("m.example.com"))
        assertNull(configs.findHostConfig("example.com"))
        assertNull(configs.findHostConfig("a.b.example.com"))
    }
}
