package config

/** Switches for features that are not on for everyone. */
class FeatureFlags {
    companion object {
        /** Whether the remote server also opens a session on the cloud WebSocket relay. */
        @JvmField
        var wsRelayEnabled = false
    }
}
