package app.addresses

import androidx.recyclerview.widget.DiffUtil
import app.addresses.AddressAdapter.AddressRow

class AddressDiffCallback(
    private val old: List<AddressRow>,
    private val new: List<AddressRow>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    /**
     * Two address rows count as the same item when their cities match. Two addresses in one city
     * are therefore matched as one row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean { // Called by the DiffUtil to decide whether two objects represent the same Item.
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return (oldItem is AddressRow.AddressItem)
                && (newItem is AddressRow.AddressItem)
                && (oldItem.address.city == newItem.address.city)
    }

    /**
     * A row matched by city is redrawn only when its street, zip or street number differs.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean { // Called by the DiffUtil when it wants to check whether two items have the same data.
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return (oldItem is AddressRow.AddressItem)
                && (newItem is AddressRow.AddressItem)
                && (oldItem.address.city == newItem.address.city)
                && (oldItem.address.street == newItem.address.street)
                && (oldItem.address.zip == newItem.address.zip)
                && (oldItem.address.streetNo == newItem.address.streetNo)
    }

}
