package app.webbridge

/** What a browser page's script can ask of the browser screen through its JavaScript bridge. */
interface JsBridgeCallbacks {
    /** The page's fullscreen helper button was tapped on [host]. */
    fun fullscreenClick(host: String)

    /** The page asks for the feedback dialog. */
    fun openFeedbackDialog()
}
