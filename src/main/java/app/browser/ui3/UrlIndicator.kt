package app.browser.ui3

/**
 * The icon at the start of the address field: Search while the field offers a search (start page,
 * flagged host), HttpSecurity beside a page address, whose scheme the field then leaves out.
 */
enum class UrlIndicator {
    Search,
    HttpSecurity,
}
