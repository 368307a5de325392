package focus

/** Where the key navigator's key events come from. */
enum class InputSource { Activity }
