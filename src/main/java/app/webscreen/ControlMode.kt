package app.webscreen

/** The default key handling of a web screen; see [Tab]. */
object ControlMode : Tab() {
    override fun toString() = "ControlMode"
}
