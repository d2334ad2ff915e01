/*
 * Binds one radio-button option of a filter to its FilterRadioButtonView and passes the view's
 * selection on to RadioButtonActions.
 */
package filters

import app.base.BaseViewHolder
import app.ui.binding.FilterRadioButtonBinding
import sk.rentano.slovenskaposta.data.models.FilterItem
import sk.rentano.slovenskaposta.widgets.filter.FilterRadioButtonView

class RadioButtonViewHolder(binding: FilterRadioButtonBinding, handler: RadioButtonActions) :
    BaseViewHolder<FilterRadioButtonBinding, RadioButtonActions, FilterItem>(binding, handler) {

    override fun bind(item: FilterItem) {
        val listener = object : FilterRadioButtonView.RadioButtonListener {
            // Forwards the item exactly as the view reports it to the handler given to this
            // holder.
            override fun onSelected(filterItem: FilterItem) {
                handler.onSelected(filterItem)
            }
        }
        binding.radioButton.setConfiguration(FilterRadioButtonView.FilterRadioButtonConfiguration(item, listener))
    }
}
