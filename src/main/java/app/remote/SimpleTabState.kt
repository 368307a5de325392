/*
 * Snapshot of one tab's title, url, active flag, id and incognito flag, compared as a data class.
 */
package app.remote

data class SimpleTabState(
    val title: String,
    val url: String,
    val active: Boolean,
    val id: Int,
    val incognito: Boolean,
) {
    // Hashes and prints the id first, ahead of the constructor order
    override fun hashCode(): Int {
        // Starts from id and folds in each later field as 31 * result + hash. These are the same
        // five properties that data-class equals compares, so equal states hash alike.
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + incognito.hashCode()
        return result
    }

    override fun toString() =
        "SimpleTabState(id=$id, title=$title, url=$url, active=$active, incognito=$incognito)"
}
