/*
 * Shows a searchable country list built from the shared launch arguments and forwards taps and
 * back to the host through handler. setupView wires the toolbar, search and adapter. It then calls
 * loadSelectedCountries, which fills the fragment-scoped SelectCountriesViewModel, before
 * submitCountries, which reads that list back into the adapter. Searching only filters the stored
 * list and never changes it, so clearing the query restores every country.
 */
package sk.rentano.slovenskaposta.screens.selectCountry.fragments.selectCountry

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.ui.binding.SearchListToolbarBinding
import selectcountry.list.SelectCountryHandler
import selectcountry.list.SelectCountryAdapter
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.helpers.localizedCountries
import sk.rentano.slovenskaposta.helpers.TextHelper.normalizeForSearch
import sk.rentano.slovenskaposta.widgets.common.search.SearchView
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import selectcountry.state.SelectCountriesViewModel
import selectcountry.state.SelectCountriesViewModel.SelectCountriesViewModelFactory
import selectcountry.state.SelectCountryViewModel
import selectcountry.state.SelectCountryViewModel.SelectCountryViewModelFactory

class SelectCountryFragment : BaseFragment<SearchListToolbarBinding, SelectCountriesViewModel, SelectCountryView2>(),
    ToolbarView.ToolbarListener,
    SelectCountryHandler,
    SearchView.SearchListener {
    private val adapter = SelectCountryAdapter(this)

    /**
     * Fragment-scoped store of the full country list; both the unfiltered and the filtered adapter
     * contents are derived from it.
     */
    override val viewModel: SelectCountriesViewModel by viewModels { SelectCountriesViewModelFactory(this) }

    /**
     * The same instance the host activity fills from its launch extras.
     */
    private val sharedViewModel by activityViewModels<SelectCountryViewModel> { SelectCountryViewModelFactory(this) }

    override fun inflateBinding(layoutInflater: LayoutInflater): SearchListToolbarBinding = SearchListToolbarBinding.inflate(layoutInflater)

    override fun setupView(
        binding: SearchListToolbarBinding,
        context: Context
    ) {
        binding.toolbar.configuration = ToolbarView.ToolbarConfiguration(ToolbarView.ToolbarType.SELECT_COUNTRY, this)
        binding.searchView.setConfiguration(SearchView.SearchConfiguration(TabMenu.LEFT, SearchView.SearchIcon.SEARCH, R.string.general_countries, R.string.general_countries, this))
        binding.recyclerView.adapter = adapter

        // Order matters: submitCountries reads what loadSelectedCountries stored; if the arguments
        // are null, nothing is stored first.
        loadSelectedCountries()
        submitCountries()
    }

    private fun loadSelectedCountries() {
        sharedViewModel.arguments?.let {
            with(it) {
                // Only the code of each pair is kept. Example: codes ["SK","CZ"] with selected
                // "CZ" give SelectCountry("SK", false) and SelectCountry("CZ", true).
                viewModel.setCountries(localizedCountries(countryCodes).map { (code, _) -> SelectCountry(code, code == selectedCountry.countryCode) })
            }
        }
    }

    private fun submitCountries() {
        adapter.replaceItems(viewModel.getCountries().map(SelectCountryAdapter.Row::CountryRow))
    }

    // MARK: - Listeners ------------------------

    override fun onBackClick() {
        // The host's onBackPressedAction finishes the activity without a result.
        handler.onBackPressedAction()
    }

    override fun onBackPressed() = Unit

    override fun onQueryChanged(tabMenu: TabMenu, text: String?) {
        // A null or empty query shows the full stored list again.
        if (text.isNullOrEmpty()) {
            adapter.replaceItems(viewModel.getCountries().map(SelectCountryAdapter.Row::CountryRow))
        } else {
            // The query is normalized once, while each name is normalized per item. Matching
            // ignores case, and countries with a null countryName never match because of the ==
            // true test.
            val query = normalizeForSearch(text)
            adapter.replaceItems(viewModel.getCountries().filter {
                it.countryName?.let(::normalizeForSearch)?.contains(query, true) == true
            }.map(SelectCountryAdapter.Row::CountryRow))
        }
    }

    override fun onCountryClicked(country: SelectCountry) {
        // The host decides whether to finish immediately or show the abroad dialog.
        handler.onCountrySelected(country)
    }
}
