// Hand-ons: ZXing's QR encoder under R8's names. qn.b_2.b is Encoder.encode; its result (c_2, the real
// QRCode) gives its matrix as O; y0_2 is that ByteMatrix with width i, height z and get(x, y) as u.
@file:Suppress("ClassName", "UNCHECKED_CAST")
package qn

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.google.zxing.qrcode.encoder.Encoder
import com.google.zxing.qrcode.encoder.QRCode

object b_2 {
    @JvmStatic
    fun b(content: String, level: ErrorCorrectionLevel, hints: Map<*, *>?): c_2 =
        c_2(Encoder.encode(content, level, hints as Map<EncodeHintType, *>?))
}

class c_2(val code: QRCode) {
    val O: y0_2? get() = code.matrix?.let { y0_2(it) }
}

class y0_2(val matrix: ByteMatrix) {
    val i: Int get() = matrix.width
    val z: Int get() = matrix.height
    fun u(x: Int, y: Int): Byte = matrix.get(x, y)
}
