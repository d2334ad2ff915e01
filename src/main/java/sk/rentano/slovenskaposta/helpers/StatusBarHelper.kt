/*
 * Resolves a color resource against the activity and sets it as the window's status bar color.
 */
package sk.rentano.slovenskaposta.helpers

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object StatusBarHelper {

fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
}
}
