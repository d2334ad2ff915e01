/*
 * Declares the row types for the country-selection list adapter, each constant creating the view
 * holder for its row kind. The only constant, SELECT_COUNTRY, inflates the SelectCountryBinding
 * layout and hands it, with the shared handler, to SelectCountryViewHolder.
 */
package sk.rentano.slovenskaposta.screens.selectCountry.fragments.selectCountry.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.SelectCountryBinding
import selectcountry.list.SelectCountryHandler
import selectcountry.list.SelectCountryViewHolder

enum class SelectCountryAdapterRowType : RowType<SelectCountryHandler> {
    SELECT_COUNTRY {
        // viewType is ignored here; inflating with attachToParent false lets parent supply layout
        // parameters without attaching the view.
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: SelectCountryHandler
        ): BaseViewHolder<*, *, *> =
            SelectCountryViewHolder(
                SelectCountryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                handler
            )
    }
}
