package app.bookmarks

import app.db.entity.Bookmark

/**
 * The lazy-list key of a bookmark row: the bookmark's id, so a row keeps its state when the list
 * reorders. (The R8 lambda group BookmarkItems named shared.ListKeyLambda, kind 5; written from that
 * caller, which keys its rows over the bookmark list it is given.)
 */
class BookmarkKey(val bookmarks: List<*>) : kp.k_2 {
    override fun invoke(index: Any?): Any? = (bookmarks[index as Int] as Bookmark).id
}
