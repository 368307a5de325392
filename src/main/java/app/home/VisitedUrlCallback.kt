package app.home

import app.history.VisitedWebsite

/**
 * Forwards a visited website's url (not the whole entry) to [callback]. (Body of the merged
 * app.bookmarks.CallbackMapper, kind 17, moved into its own class; CallbackMapper hands that kind
 * on to it.)
 */
class VisitedUrlCallback(val callback: ((Any?) -> Any?)?) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val item = obj as VisitedWebsite
        // Forwards only the url, not the whole visited entry.
        callback!!.invoke(item.url)
        return Unit
    }
}
