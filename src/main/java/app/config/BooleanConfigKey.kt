package app.config

/** A boolean remote-config parameter; [remoteKey] is its name in the config. */
interface BooleanConfigKey {
    val remoteKey: String
}
