// Hand-on: ln.b_2 is ZXing's com.google.zxing.EncodeHintType (Kotlin users only).
@file:Suppress("ClassName")
package ln

typealias b_2 = com.google.zxing.EncodeHintType
