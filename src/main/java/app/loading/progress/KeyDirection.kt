package app.loading.progress

/** The remote's keys as the cursor reads them; UNKNOWN is any other key, which it leaves alone. */
enum class KeyDirection { BACK, UP, DOWN, LEFT, RIGHT, CENTER, UNKNOWN }
