package app.download3

/**
 * Whether the player has started its video support once (set by the player, read by the browser's
 * cursor effect). Moved out of app.download3.ComposeVideoSupport's companion, the merged static
 * holder R8 put it in, which hands its `initialized` on to this flag.
 */
object VideoSupportFlag {
    @JvmField
    var initialized = false
}
