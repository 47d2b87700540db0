/*
 * Renders a string as a square QR code bitmap of the requested size, painting each module black or
 * white.
 */
package app.api.provider

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

class QrCodeUtils {
    companion object {
        @Throws(WriterException::class)
        fun createQrCode(str: String, size: Int): Bitmap? {
            try {
                // The bitmap is sized from the matrix dimensions, not directly from size.
                val matrix = MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, size, size, null)
                val width = matrix.width
                val height = matrix.height
                // Pixels are stored row by row, so with width 200 the pixel at x=3, y=2 sits at
                // index 2*200+3 = 403.
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    val offset = y * width
                    for (x in 0 until width) {
                        pixels[offset + x]= if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // A stride of width matches the row-by-row layout of pixels.
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                return  bitmap
            } catch (e: IllegalArgumentException) {
                // content that cannot be encoded yields no bitmap
            }
            return null
        }
    }
}
