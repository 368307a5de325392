// Hand-on: geometry.Bounds is the restorer's name for Compose's geometry Rect.
package geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
