/*
 * Binds one country row to its selector widget and passes the country the widget reports on to the
 * SelectCountryHandler.
 */
package selectcountry.list

import app.base.BaseViewHolder
import app.ui.binding.SelectCountryBinding
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.widgets.country.SelectCountryView

class SelectCountryViewHolder(binding: SelectCountryBinding, handler: SelectCountryHandler) :
    BaseViewHolder<SelectCountryBinding, SelectCountryHandler, SelectCountryAdapter.Row.CountryRow>(binding, handler) {

    override fun bind(item: SelectCountryAdapter.Row.CountryRow) {
        binding.countrySelector.configuration = SelectCountryView.SelectCountryConfiguration(
            item.country,
            object : SelectCountryView.SelectCountryListener {
                // Forwards the country from the widget callback rather than item.country, so the
                // handler receives whatever the view reports.
                override fun onCountrySelected(selectCountry: SelectCountry) {
                    handler.onCountryClicked(selectCountry)
                }
            }
        )
    }
}
