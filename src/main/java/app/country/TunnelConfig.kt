/*
 * Describes the tunnel to start: its mode, an optional country code and an optional DNS server.
 */
package app.country

data class TunnelConfig(
    val mode: ScopeHolder,
    val countryCode: String?,
    val dnsServer: String?,
)
