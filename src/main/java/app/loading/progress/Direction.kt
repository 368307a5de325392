package app.loading.progress

/** A direction the cursor scrolls in, or the screen edge it reached. */
enum class Direction { UP, DOWN, LEFT, RIGHT }
