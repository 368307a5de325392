package app.loading.progress

/**
 * CursorController's style field, which nothing reads, as the first commit had it. Stays out of the
 * build until CursorStyle exists.
 */
class CursorControllerStyle {
    var style: CursorStyle = CursorStyle.Auto
}
