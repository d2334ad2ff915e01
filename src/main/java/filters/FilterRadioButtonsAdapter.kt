/*
 * Shows the radio-button options of one filter using BaseListAdapter's items list. submitItems
 * replaces the whole list and selectItem marks one option active; both redraw every row
 * afterwards.
 */
package filters

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.FilterItem
import sk.rentano.slovenskaposta.screens.filter.fragments.filter.adapters.FilterRadioButtonsAdapterRowType

/**
 * The options of a filter of which exactly one is active.
 */
@SuppressLint("NotifyDataSetChanged")
class FilterRadioButtonsAdapter(handler: RadioButtonActions) :
    BaseListAdapter<FilterItem, RadioButtonActions, FilterRadioButtonsAdapterRowType>(handler) {

    override fun getRowTypes(): Array<FilterRadioButtonsAdapterRowType> = FilterRadioButtonsAdapterRowType.values()

    fun submitItems(newItems: List<FilterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun selectItem(filterItem: FilterItem) {
        // Matches on filterItemEnum, so every item with the chosen enum becomes active and all the
        // others become inactive, even if a different instance was passed.
        items.forEach { it.isActive = it.filterItemEnum == filterItem.filterItemEnum }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = FilterRadioButtonsAdapterRowType.RADIOBUTTON.ordinal
}
