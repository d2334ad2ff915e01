/*
 * Passes the field's text to the listener of one `InputView.InputConfiguration` each time an edit
 * finishes.
 */
package sk.rentano.slovenskaposta.widgets.common.input

import android.text.Editable
import android.text.TextWatcher

class ConfigurationTextWatcher(private val configuration: InputView.InputConfiguration) :
    TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // A null `Editable` is reported as an empty string, so listeners always receive a non-null
        // value.
        configuration.listener.onTextChanged(editable?.toString() ?: "")
    }
}
