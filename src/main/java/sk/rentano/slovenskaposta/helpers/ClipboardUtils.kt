/*
 * Copies plain text to the system clipboard and confirms it with a short toast.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import sk.rentano.slovenskaposta.R

object ClipboardUtils {

fun copyToClipboard(context: Context, text: CharSequence) {
    val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    // getSystemService can return null, and the copy is skipped in that case.
    if (clipboard != null) {
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
    }
    Toast.makeText(context, context.getString(R.string.copiedToClipboard), Toast.LENGTH_SHORT).show()
}
}
