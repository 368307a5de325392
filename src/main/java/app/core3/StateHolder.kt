package app.core3

/**
 * The remote-control service's settings object (RemoteServerService.config, built with kind 1).
 * The server's start reads it but none of its members: the build folded its values (ports 8334,
 * the NSD service type) into constants at the call sites.
 */
class StateHolder(val kind: Int)
