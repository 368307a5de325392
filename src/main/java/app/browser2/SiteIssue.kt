/*
 * Immutable value pairing a string key with a text resource id and a selected flag.
 */
package app.browser2

data class SiteIssue(
        val key: String,
        val textResId: Int,
        val selected: Boolean,
)
