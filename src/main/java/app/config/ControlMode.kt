package app.config

/** A numeric remote-config parameter; [remoteKey] is its name in the config. */
interface ControlMode {
    val remoteKey: String
}
