package app.qr

import androidx.compose.ui.graphics.ImageBitmap

/**
 * The QR code images built so far, kept for the process's life under the text they encode (or the
 * key the builder chose), so each code is drawn only once.
 */
object QrCodeCache {
    val cache: MutableMap<String, ImageBitmap> = mutableMapOf()
}
