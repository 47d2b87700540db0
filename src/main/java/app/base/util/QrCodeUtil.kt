/*
 * Renders text as a QR code bitmap with ZXing. The encoded bit matrix becomes an ARGB pixel array,
 * set bits black and clear bits white, which is copied into a new bitmap.
 */
package app.base.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

class QrCodeUtil {
    companion object {
        /**
         * @param content 二维码扫描内容
         * @param dimension 生成二维码Bitmap的宽高
         * @return 二维码Bitmap
         */
        @Throws(WriterException::class)
        fun createQrCode(content: String, dimension: Int): Bitmap? {
            try {
                // Asks for a square matrix of the given dimension. All later sizes are read back
                // from the matrix, not from dimension.
                val bitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, dimension, dimension, null);
                val pixels = IntArray(bitMatrix.width * bitMatrix.height);
                for (y in 0 until bitMatrix.height) {
                    for (x in 0 until bitMatrix.width) {
                        // Row-major index: in a 200-wide matrix, x=5, y=2 lands at 2*200+5 = 405.
                        pixels[y * bitMatrix.width + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888);
                // A stride equal to the width means the array's rows follow one another with no
                // padding.
                bitmap.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height);
                return bitmap;
            } catch (e: IllegalArgumentException) {
                return null;
            }
        }
    }
}
