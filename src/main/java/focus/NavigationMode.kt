package focus

/** How D-pad keys act on a page: they move the cursor, or they scroll it. */
enum class NavigationMode { POINTER, POINTER_CONTROLLED, SCROLL }
