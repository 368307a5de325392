// Hand-on: z5.c_2 is androidx.media3.common.text.CueGroup.
@file:Suppress("ClassName")
package z5

typealias c_2 = androidx.media3.common.text.CueGroup
