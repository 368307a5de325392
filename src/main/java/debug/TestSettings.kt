package debug

/** Set by a launch intent with the testMode extra (MainActivity2.checkIntent). */
object TestSettings {
    @JvmField
    var testMode = false
}
