package app.home

/**
 * Forwards a string to [callback]. (Body of the merged app.bookmarks.CallbackMapper, kind 18, moved
 * into its own class; CallbackMapper hands that kind on to it.)
 */
class StringCallback(val callback: ((Any?) -> Any?)?) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        callback!!.invoke(obj as String)
        return Unit
    }
}
