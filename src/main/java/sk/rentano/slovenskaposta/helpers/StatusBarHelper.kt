package sk.rentano.slovenskaposta.helpers

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

fun AppCompatActivity.setStatusBarColor2(@ColorRes colorRes: Int) {
    // colorRes is a resource id and must be resolved to a color int before it is assigned.
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
}
