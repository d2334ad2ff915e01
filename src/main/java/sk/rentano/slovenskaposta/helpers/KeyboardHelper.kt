package sk.rentano.slovenskaposta.helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.showKeyboard() {
    // Does nothing if the service is missing or not an InputMethodManager. Flags 0 request a plain
    // show.
    with(context?.getSystemService(Context.INPUT_METHOD_SERVICE)) {
        (this as? InputMethodManager)?.showSoftInput(this@showKeyboard, 0)
    }
}
