/*
 * Keyboard and snackbar helpers for any View. Each keyboard helper looks up the InputMethodManager
 * through the given context and does nothing when the context is null or the service is not that
 * type. The snackbar helper shows a message that stays up until its OK action dismisses it.
 */
package androidutil

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import sk.rentano.slovenskaposta.R

fun View.hideKeyboard(context: Context?) {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
    (inputMethodManager as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Unlike hideKeyboard and showKeyboard, this helper picks its direction from the manager's own
 * isActive state.
 */
fun View.toggleKeyboard(context: Context?) {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
    val imm = (inputMethodManager as? InputMethodManager)
    // An active manager gets a hide; otherwise showSoftInput runs.
    if (imm != null && imm.isActive) {
        imm.hideSoftInputFromWindow(windowToken, 0)
    } else {
        // With no manager this safe call does nothing.
        imm?.showSoftInput(this, 0)
    }
}

fun View.showKeyboard(context: Context?) {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
    val imm = (inputMethodManager as? InputMethodManager) ?: return
    imm.showSoftInput(this, 0)
}

/**
 * LENGTH_INDEFINITE keeps the bar visible until the OK action is tapped. The action colour is set
 * only when a context is given.
 */
fun View.showSnackbar(messageResId: Int, context: Context?) {
    val snackbar = Snackbar.make(
        this,
        messageResId,
        Snackbar.LENGTH_INDEFINITE
    )
    snackbar.setAction(android.R.string.ok
    ) { dismissSnackbar(snackbar, it) }

    context?.let { snackbar.setActionTextColor(ContextCompat.getColor(it, R.color.white100)) }
    snackbar.show()
}

private fun dismissSnackbar(snackbar: Snackbar, view: View) {
    snackbar.dismiss()
}
