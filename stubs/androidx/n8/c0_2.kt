// Hand-on: n8.c0_2 is androidx.media3.ui.PlayerView.
@file:Suppress("ClassName")
package n8

typealias c0_2 = androidx.media3.ui.PlayerView
