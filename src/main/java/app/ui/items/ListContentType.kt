package app.ui.items

/**
 * The content type of a lazy list built from [items]: the item at the index is looked up and given
 * no content type (null), as the list's items(...) default does. Written from its caller,
 * app.browse.ui.VideoLibraryContent, which passes kind 6.
 */
class ListContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup throws for an index outside the list.
        items[index]
        return null
    }
}
