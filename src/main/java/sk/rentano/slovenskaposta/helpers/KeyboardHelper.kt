/*
 * Asks the input method manager to show the soft keyboard for a view, if that service is
 * available.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {

fun showKeyboard(view: View) {
    with(view.context?.getSystemService(Context.INPUT_METHOD_SERVICE)) {
        (this as? InputMethodManager)?.showSoftInput(view, 0)
    }
}
}
