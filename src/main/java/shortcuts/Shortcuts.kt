package shortcuts

/**
 * The shortcuts icon, as the settings row (app.ui.content2.SettingsContent kind 22) names it: the
 * same icon the shortcuts premium dialog shows (du.b_2.w()). (Written from its callers.)
 */
object Shortcuts {
    @JvmStatic
    fun icon(): i2.f_2 = du.b_2.w()
}
