package flags

/** Build switches; TEST_MODE makes ad requests use the test placement id, and is off in this build. */
object BuildFlags {
    const val TEST_MODE = false
}
