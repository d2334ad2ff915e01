package sk.rentano.slovenskaposta.widgets.common.search

import android.text.Editable
import android.text.TextWatcher

/**
 * Reads the search view's configuration on every change, so the query goes to the listener and
 * tab set at that moment.
 */
class SearchViewListener internal constructor(private val searchView: SearchView) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        searchView.getConfiguration()?.let { it.listener.onQueryChanged(it.tabMenu, sequence?.toString()) }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
