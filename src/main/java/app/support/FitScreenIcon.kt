package app.support

/**
 * The Filled.FitScreen icon's cache, which app.ui.content2.SettingsContent kind 20 (the overscan
 * row) builds once. Its callers named it on the R8-merged AppHelpers, which stays out of the build
 * and has no such field. (Written from its caller.)
 */
object FitScreenIcon {
    @JvmField
    var fitScreen: i2.f_2? = null
}
