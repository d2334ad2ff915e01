/*
 * Shows a search field with a leading icon and a clear icon, all wired up from a
 * SearchConfiguration. The hint, icon and listeners stay unset until setConfiguration receives a
 * non-null value. After that, typing reaches searchListener, the leading icon reports a back press
 * to the configured SearchListener and then empties the field, and the second icon clears the
 * text. showSearch and hideSearch change visibility and show or hide the keyboard at the same
 * time.
 */
package sk.rentano.slovenskaposta.widgets.common.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidutil.hideKeyboard
import androidutil.showKeyboard
import app.ui.binding.ImageFormBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

class SearchView : LinearLayout {

    private val binding: ImageFormBinding
    private var configuration: SearchConfiguration? = null
    /**
     * One instance lives as long as the view, so setupView can remove it before adding it again.
     */
    private val searchListener = SearchViewListener(this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ImageFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: SearchConfiguration) {
        // The hint follows the tab that the configuration names; for example, TabMenu.RIGHT shows
        // rightHint.
        when (configuration.tabMenu) {
            TabMenu.LEFT -> binding.searchET.setHint(configuration.leftHint)
            TabMenu.RIGHT -> binding.searchET.setHint(configuration.rightHint)
        }
        binding.firstIcon.setImageResource(configuration.searchIcon.icon)
        binding.firstIcon.setOnClickListener { onBackClicked(configuration, this, it) }
        binding.secondIcon.setOnClickListener { onClearClicked(this, it) }
        // Removing the watcher first stops repeated setConfiguration calls from registering it
        // twice, which would deliver each edit twice.
        binding.searchET.removeTextChangedListener(searchListener)
        binding.searchET.addTextChangedListener(searchListener)
    }

    fun hideSearch() {
        binding.root.visibility = View.GONE
        binding.searchET.hideKeyboard(context)
    }

    fun showSearch() {
        binding.root.visibility = View.VISIBLE
        binding.searchET.requestFocus()
        binding.searchET.showKeyboard(context)
    }

    fun getConfiguration() = configuration

    fun setConfiguration(configuration: SearchConfiguration?) {
        this.configuration = configuration
        configuration?.let { setupView(it) }
    }

    enum class SearchIcon(val icon: Int) {
        BACK(R.drawable.ic_arrow_back), SEARCH(R.drawable.ic_search_grey)
    }

    interface SearchListener {
        fun onQueryChanged(tabMenu: TabMenu, query: String?)
        fun onBackPressed()
    }

    class SearchConfiguration(
        val tabMenu: TabMenu,
        val searchIcon: SearchIcon = SearchIcon.BACK,
        val leftHint: Int,
        val rightHint: Int,
        val listener: SearchListener
    ) : Serializable

    /**
     * The listener hears the back press before the text is reset, so the text change caused by the
     * reset arrives afterwards.
     */
    private fun onBackClicked(configuration: SearchConfiguration, view: SearchView, v: View?) {
        configuration.listener.onBackPressed()
        view.binding.searchET.setText("")
    }

    private fun onClearClicked(view: SearchView, v: View?) {
        view.binding.searchET.text?.clear()
    }
}
