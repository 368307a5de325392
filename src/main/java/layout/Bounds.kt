package layout

/**
 * A laid-out element's place in its root, in whole pixels, as StateSetter kinds 27 to 29 build it
 * from the element's coordinates (written from that caller).
 */
data class Bounds(val left: Int, val right: Int, val top: Int, val bottom: Int)
