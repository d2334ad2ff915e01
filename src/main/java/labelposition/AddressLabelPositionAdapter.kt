/*
 * Shows label positions. Each Item carries its position number and whether it is selected.
 * A4Position and A4SmallPosition map to two SelectPositionAdapterRowType view types, and both
 * holders report taps through the AddressLabelPositionHandler.
 */
package labelposition

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import sk.rentano.slovenskaposta.widgets.addressLabel.adapters.SelectPositionAdapterRowType

/**
 * Assigning items replaces the whole grid and redraws it.
 */
@SuppressLint("NotifyDataSetChanged")
class AddressLabelPositionAdapter(private val handler: AddressLabelPositionHandler) :
    RecyclerView.Adapter<BaseViewHolder<*, *, *>>() {

    var items: List<Item> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * selected is fixed for each Item, so changing the selection means assigning a new items list.
     */
    sealed class Item(val position: Int, val selected: Boolean) {
        class A4Position(position: Int, selected: Boolean) : Item(position, selected)
        class A4SmallPosition(position: Int, selected: Boolean) : Item(position, selected)
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Item.A4Position -> SelectPositionAdapterRowType.POSITION_A4.ordinal
            is Item.A4SmallPosition -> SelectPositionAdapterRowType.POSITION_A4_SMALL.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *, *> {
        // viewType is the ordinal returned by getItemViewType, so indexing values() gets back the
        // row type.
        return SelectPositionAdapterRowType.values()[viewType].createViewHolder(parent, viewType, handler)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *, *>, position: Int) {
        (holder as BaseViewHolder<*, *, Item>).bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
