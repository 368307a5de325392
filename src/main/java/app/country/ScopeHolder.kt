package app.country

/** The tunnel's mode ([TunnelConfig.mode]): through Tor to a country, or raw with a custom DNS only. */
enum class ScopeHolder { Tor, Raw }
