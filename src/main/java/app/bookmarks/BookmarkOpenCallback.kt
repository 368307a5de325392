package app.bookmarks

import app.db.entity.Bookmark

/**
 * Hands a clicked bookmark on to [callback].
 * (Body of the merged app.bookmarks.CallbackMapper, handler 0, moved into its own class;
 * CallbackMapper hands handler 0 on.)
 */
class BookmarkOpenCallback(val callback: ((Any?) -> Any?)?) : kp.k_2 {
    override fun invoke(obj: Any?): Any? {
        val bookmark = obj as Bookmark
        callback!!.invoke(bookmark)
        return Unit
    }
}
