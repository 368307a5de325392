package network

/** The transport whose ports [ports.findAvailablePort] probes. */
enum class Protocol {
    TCP,
}
