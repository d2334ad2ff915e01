/*
 * Gives half the display's real pixel height, system bars included, via getRealSize.
 */
package androidutil

import android.graphics.Point
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.getHalfScreenHeight(): Double {
    val size = Point()
    this.windowManager.defaultDisplay.getRealSize(size)

    return size.y * 0.5
}
