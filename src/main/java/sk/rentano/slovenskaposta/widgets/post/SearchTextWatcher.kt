/*
 * Watches the search field of a PostOfficeSearchView, toggling its clear icon and forwarding each
 * change as a query.
 */
package sk.rentano.slovenskaposta.widgets.post

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher internal constructor(private val searchView: PostOfficeSearchView) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The clear icon shows only while there is text. The listener gets the whole text, or null for
     * a null sequence, and nothing is reported without a configuration or listener.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // SHOWING CLOSE DEPENDING ON CHARACTERS
        searchView.binding.closeIV.visibility = if (sequence.isNullOrEmpty()) View.GONE else View.VISIBLE

        // NOTIFYING CHANGES
        searchView.configuration?.listener?.onQueryChanged(sequence?.toString())
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
