package app.country

/** The state of the Tor/country tunnel that the VPN screens show. */
enum class ConnectionStatus { Disconnected, Connecting, Connected, ConnectionFailed }
