package app.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.compose.ui.graphics.asImageBitmap
import app.qr.QrCodeCache
import i1.a1
import java.io.InputStream
import qrcode.QrCodeDisplayTask

/**
 * Builds the remote's QR code (with the app icon in its middle) once, caches it, and shows it in the
 * given state.
 * (Variant 1 of app.background.BackgroundWorker, moved into its own class; the merged class hands it on.)
 */
class RemoteQrCodeBlock(
    @JvmField var target: Any?,
    @JvmField val payload: Any?,
    completion: kotlin.coroutines.Continuation<*>?
) : ap.i_2(2, completion), kp.n_2 {

    @JvmField
    var resumeIndex: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        RemoteQrCodeBlock(target, payload, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as RemoteQrCodeBlock).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        val status = zo.a_2.COROUTINE_SUSPENDED
        when (resumeIndex) {
            0 -> {
                uo.r_2.p(result)
                val context = target as Context
                // The finished image is cached under this key, so the code and icon are
                // built only on the first run. Later runs go straight to the display task.
                var image = QrCodeCache.cache["https://www.vendor.example/remote-images/app-icon.png"]
                if (image == null) {
                    val errorCorrection = uo.n_2(ln.b_2.ERROR_CORRECTION, pn.a_2.z)
                    val characterSet = uo.n_2(ln.b_2.CHARACTER_SET, "UTF-8")
                    val hints = vo.a0_2.y(errorCorrection, characterSet, uo.n_2(ln.b_2.MARGIN, 0))
                    m6.a_2(2)
                    val level = if (hints.containsKey(ln.b_2.ERROR_CORRECTION)) {
                        pn.a_2.valueOf(hints[ln.b_2.ERROR_CORRECTION].toString())
                    } else {
                        pn.a_2.L
                    }
                    // The hints built above carry MARGIN 0 and an error-correction level,
                    // so margin is 0 here and no quiet zone is added. The fallbacks apply
                    // only when a key is absent.
                    val margin = if (hints.containsKey(ln.b_2.MARGIN)) {
                        Integer.parseInt(hints[ln.b_2.MARGIN].toString())
                    } else {
                        4
                    }
                    val matrix = qn.b_2.b("https://www.vendor.example/remote", level, hints).O
                        ?: throw IllegalStateException()
                    val inputWidth = matrix.i
                    val inputHeight = matrix.z
                    val quietZone = margin * 2
                    val qrWidth = inputWidth + quietZone
                    val qrHeight = quietZone + inputHeight
                    val outputWidth = Math.max(500, qrWidth)
                    val outputHeight = Math.max(500, qrHeight)
                    // This picks the largest whole scale that fits the output. With margin
                    // 0, a 29-module code gives qrWidth 29 and output 500. The multiple is
                    // then 500 / 29 = 17, and the padding is (500 - 493) / 2 = 3 on each
                    // side.
                    val multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight)
                    val leftPadding = (outputWidth - inputWidth * multiple) / 2
                    var topPadding = (outputHeight - inputHeight * multiple) / 2
                    val bits = mn.b_2()
                    if (outputWidth < 1 || outputHeight < 1) {
                        throw IllegalArgumentException("Both dimensions must be greater than 0")
                    }
                    bits.f = outputWidth
                    bits.i = outputHeight
                    // Each row is stored in 32-bit words. A 500-pixel row needs (500 + 31)
                    // / 32 = 16 ints.
                    bits.z = (outputWidth + 31) / 32
                    bits.M = IntArray(bits.z * outputHeight)
                    var inputY = 0
                    while (inputY < inputHeight) {
                        var inputX = 0
                        var outputX = leftPadding
                        while (inputX < inputWidth) {
                            if (matrix.u(inputX, inputY).toInt() == 1) {
                                // These checks guard the copy of one module into a
                                // multiple-by-multiple block. A block that would land
                                // outside the bitmap throws instead of writing into the
                                // next row.
                                if (topPadding < 0 || outputX < 0) {
                                    throw IllegalArgumentException("Left and top must be nonnegative")
                                }
                                if (multiple < 1 || multiple < 1) {
                                    throw IllegalArgumentException("Height and width must be at least 1")
                                }
                                val right = outputX + multiple
                                val bottom = topPadding + multiple
                                if (bottom > bits.i || right > bits.f) {
                                    throw IllegalArgumentException("The region must fit inside the matrix")
                                }
                                for (y in topPadding until bottom) {
                                    val offset = bits.z * y
                                    for (x in outputX until right) {
                                        // Pixel x lives in word x / 32 of its row, at bit x
                                        // % 32 of that word. For example, x = 70 sets bit 6
                                        // of word 2.
                                        bits.M[x / 32 + offset] = bits.M[x / 32 + offset] or (1 shl (x and 0x1f))
                                    }
                                }
                            }
                            inputX++
                            outputX += multiple
                        }
                        inputY++
                        topPadding += multiple
                    }
                    val width = bits.f
                    val height = bits.i
                    val qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    for (y in 0 until height) {
                        for (x in 0 until width) {
                            // Set modules become -1, which is opaque white in ARGB. Unset
                            // modules become 0, which is fully transparent.
                            qrBitmap.setPixel(x, y, if (bits.a(x, y)) -1 else 0)
                        }
                    }
                    val stream: InputStream = context.assets.open("images/zeus-icon.png")
                    val icon = BitmapFactory.decodeStream(stream)
                    stream.close()
                    // The icon covers the middle 22% of the code.
                    val iconWidth = (qrBitmap.width * 0.22f).toInt()
                    val iconHeight = (qrBitmap.height * 0.22f).toInt()
                    val combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(combined)
                    canvas.drawBitmap(qrBitmap, 0.0f, 0.0f, null)
                    // For a 500-pixel image the icon is (500 * 0.22f).toInt() = 110 pixels
                    // square. The rect runs from 195 to 305 on both axes.
                    val rect = Rect(
                        (width - iconWidth) / 2,
                        (height - iconHeight) / 2,
                        (width + iconWidth) / 2,
                        (height + iconHeight) / 2
                    )
                    val paint = Paint()
                    // CLEAR erases the modules under the rect first. Transparent parts of
                    // the icon then show nothing instead of code modules.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    canvas.drawRect(rect, paint)
                    canvas.drawBitmap(icon, null, rect, null)
                    image = combined.asImageBitmap()
                    QrCodeCache.cache["https://www.vendor.example/remote-images/app-icon.png"] = image
                }
                val imageState = payload as a1<Any?>
                this.resumeIndex = 1
                if (fs.c0_2.O(ks.n_2.a, QrCodeDisplayTask(imageState, image, null, 0), this) === status) {
                    return status
                }
            }
            1 -> uo.r_2.p(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return uo.e0_2.a
    }
}
