/*
 * Adapter for a drop-down list that mixes contact, address and EphPost results, each wrapped in an
 * Item subclass. submit replaces the whole list in place and redraws every row. getItemViewType
 * maps each item class to an ordinal of DropDownAdapterRowType, the enum whose values getRowTypes
 * returns.
 */
package dropdown

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphPostResultBody
import sk.rentano.slovenskaposta.widgets.common.adapters.DropDownAdapterRowType

@SuppressLint("NotifyDataSetChanged")
class DropDownAdapter(handler: DropDownRowHandler) :
    BaseListAdapter<DropDownAdapter.Item, DropDownRowHandler, DropDownAdapterRowType>(handler) {

    sealed class Item {
        class ContactItem(val contact: ContactResultBody) : Item()
        class AddressItem(val address: AddressResultBody) : Item()
        class EphPostItem(val ephPost: EphPostResultBody) : Item()
    }

    override fun getRowTypes(): Array<DropDownAdapterRowType> = DropDownAdapterRowType.values()

    fun submit(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Because Item is sealed the when is exhaustive, so adding an Item subclass will not compile
     * until it is mapped here; reordering the enum renumbers the view types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Item.ContactItem -> DropDownAdapterRowType.DROP_DOWN_CONTACT.ordinal
            is Item.AddressItem -> DropDownAdapterRowType.DROP_DOWN_ADDRESS.ordinal
            is Item.EphPostItem -> DropDownAdapterRowType.DROP_DOWN_EPH_POST.ordinal
        }
    }
}
