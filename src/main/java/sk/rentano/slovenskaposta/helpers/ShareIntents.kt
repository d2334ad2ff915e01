/*
 * Builds an ACTION_SEND intent that hands the given text to another app as plain-text EXTRA_TEXT.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Intent

object ShareIntents {

fun shareTextIntent(text: String): Intent {
    val sharingIntent = Intent()
    sharingIntent.action = Intent.ACTION_SEND
    sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
    sharingIntent.type = "text/plain"
    return sharingIntent
}
}
