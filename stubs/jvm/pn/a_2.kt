// Hand-on: pn.a_2 is ZXing's com.google.zxing.qrcode.decoder.ErrorCorrectionLevel. L is the real L (the
// QR writer's default); z is the level the app asks for when it draws its icon over the code's middle,
// so it is the level that recovers the most (H). valueOf hands on to the real enum.
@file:Suppress("ClassName")
package pn

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object a_2 {
    @JvmField val L: ErrorCorrectionLevel = ErrorCorrectionLevel.L
    @JvmField val z: ErrorCorrectionLevel = ErrorCorrectionLevel.H

    @JvmStatic fun valueOf(name: String): ErrorCorrectionLevel = ErrorCorrectionLevel.valueOf(name)
}
