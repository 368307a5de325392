// Hand-on: R8's merged name m6.a_2; its kind 2 is ZXing's QRCodeWriter, which the app's inlined QR
// writer (app.background.RemoteQrCodeBlock) constructs before encoding through qn.b_2.
@file:Suppress("ClassName")
package m6

class a_2(val kind: Int) {
    val writer: com.google.zxing.qrcode.QRCodeWriter? = if (kind == 2) com.google.zxing.qrcode.QRCodeWriter() else null
}
