/*
 * Shows selectable countries, all drawn with one row type, in a list filled by replaceItems.
 * getItemViewType hands the base adapter the row type ordinal it uses to pick how each row is
 * shown.
 */
package selectcountry.list

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.screens.selectCountry.fragments.selectCountry.adapters.SelectCountryAdapterRowType

class SelectCountryAdapter(handler: SelectCountryHandler) :
    BaseListAdapter<SelectCountryAdapter.Row, SelectCountryHandler, SelectCountryAdapterRowType>(handler) {

    sealed class Row {
        class CountryRow(val country: SelectCountry) : Row()
    }

    /**
     * Replaces the whole list, e.g. with the countries matching a search query.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: List<Row>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Only CountryRow exists, so every position yields SELECT_COUNTRY. Adding another Row subclass
     * breaks the build here until it gets a branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Row.CountryRow -> SelectCountryAdapterRowType.SELECT_COUNTRY.ordinal
        }
    }

    override fun getRowTypes(): Array<out SelectCountryAdapterRowType> = SelectCountryAdapterRowType.values()
}
