// Hand-on: t6.g_2 is media3's MediaLoadData (androidx.media3.exoplayer.source) under R8's name.
@file:Suppress("ClassName")
package t6

typealias g_2 = androidx.media3.exoplayer.source.MediaLoadData
