/*
 * Renders a string as a CODE_128 barcode bitmap with ZXing. The writer produces a bit matrix, each
 * set bit becomes a black pixel and each clear bit a white one, and the pixel array is copied into
 * a new ARGB_8888 bitmap. Content that cannot be encoded gives null.
 */
package sk.rentano.slovenskaposta.helpers

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

object BarcodeHelper {

fun createBarcodeBitmap(
    value: String,
    width: Int,
    height: Int
): Bitmap? {
    // ZXing reports content it cannot encode as CODE_128 with IllegalArgumentException, and that
    // case returns null instead of throwing.
    val bitMatrix = try {
        MultiFormatWriter()
            .encode(
                value,
                BarcodeFormat.CODE_128,
                width,
                height,
                null
            )
    } catch (e: IllegalArgumentException) {
        return null
    }
    // The matrix can be wider than requested when the code needs more modules, so the bitmap is
    // sized from the matrix, not from the arguments.
    val bitMatrixWidth = bitMatrix.width
    val bitMatrixHeight = bitMatrix.height
    val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)

    for (y in 0 until bitMatrixHeight) {
        // Pixels are row-major: with width 200, point (5, 2) lands at index 405.
        val offset = y * bitMatrixWidth
        for (x in 0 until bitMatrixWidth) {
            pixels[offset + x] = when (bitMatrix.get(x, y)) {
                false -> Color.WHITE
                true -> Color.BLACK
            }
        }
    }
    return Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
    }
}
}
