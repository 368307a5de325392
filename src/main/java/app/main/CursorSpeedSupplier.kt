package app.main


/**
 * The cursor speed setting, read from the prefs each time (was kind 18 of
 * app.ui.search.HomeActionsLambda, which hands it on; it is the CursorController's
 * positionSupplier, whose value the stepProvider turns into the top speed).
 */
class CursorSpeedSupplier(@JvmField val viewModel: ZeusAppViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.rawAppPrefs.adBlockSettings.getConfig()
}
