package previews

/**
 * A merged static holder of settings icons, as its caller (app.ui.content2.SettingsContent) names
 * it: the Filled.Preview icon's cache (kind 2 builds it) and the improved ad blocker row's icon.
 * (Written from its caller.)
 */
object PreviewIcons {
    @JvmField
    var preview: i2.f_2? = null

    private var adblocker: i2.f_2? = null

    /** The improved ad blocker row's icon (missing art: a plain placeholder vector), built once. */
    @JvmStatic
    fun adblockerIcon(): i2.f_2 {
        val cached = adblocker
        if (cached != null) {
            return cached
        }
        val icon = i2.e_2("Filled.Block", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).b()
        adblocker = icon
        return icon
    }
}
