/*
 * A list adapter with a Filter that matches typed text against labels after passing both through
 * removeDiacritics, ignoring case. It holds three lists: the original items, normalized copies
 * that keep the same ids, and the items currently shown. setItems fills all three and shows the
 * full list. Filtering searches the normalized copies, maps each match back to its original label
 * by id, and publishResults replaces the shown list and notifies observers.
 */
package sk.rentano.slovenskaposta.widgets.common.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.TextHelper.removeDiacritics

class FilterAdapter(
    private val context: Context, private val layoutResourceId: Int, private val dropdownResourceId: Int
) : BaseAdapter(), Filterable {

    /**
     * Equality needs both id and label to match. toString returns the label, which Filter's
     * default result conversion uses as the item's text.
     */
    class FilterAdapterItem(val id: String, val item: String) : Serializable {
        override fun toString(): String {
            return item
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterAdapterItem) return false

            if (id != other.id) return false
            if (item != other.item) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + item.hashCode()
            return result
        }
    }

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val filter: Filter = ItemFilter()
    private val items = arrayListOf<FilterAdapterItem>()
    private val allItems = arrayListOf<FilterAdapterItem>()
    /**
     * Kept in step with allItems by normalizeItems; only the filter reads it.
     */
    private val searchItems = arrayListOf<FilterAdapterItem>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    /**
     * The id is the position, so it refers to a different item after filtering changes the shown
     * list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): FilterAdapterItem {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = inflater.inflate(layoutResourceId, parent, false)
        }

        // dropdownResourceId must name a TextView inside layoutResourceId; otherwise findViewById
        // returns null and setting the text throws.
        val label = view!!.findViewById<TextView>(dropdownResourceId)
        label.text = getItem(position).item
        return view
    }

    override fun getFilter(): Filter {
        return filter
    }

    fun setItems(newItems: List<FilterAdapterItem>) {
        allItems.clear()
        allItems.addAll(newItems)
        normalizeItems()
        // Shows the new list unfiltered, even if a constraint was applied earlier.
        updateItems(newItems)
    }

    private fun normalizeItems() {
        searchItems.clear()
        allItems.forEach { searchItems.add(FilterAdapterItem(it.id, removeDiacritics(it.item))) }
    }

    private fun updateItems(items: List<FilterAdapterItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = FilterResults()
            val input = constraint
            if (input.isNullOrEmpty()) {
                // Returns allItems itself; publishResults copies its contents into items, so the
                // two lists stay separate.
                result.values = allItems
                result.count = allItems.size
            } else {
                val inputString = removeDiacritics(constraint.toString())
                val filteredItems = arrayListOf<FilterAdapterItem>()
                // The match is a case-insensitive substring test; for example, "brat" matches
                // "Bratislava".
                searchItems.forEach { if (it.item.contains(inputString, true)) filteredItems.add(it) }
                // Puts the original label back on each match; find returns the first item with
                // that id, so duplicate ids all receive the first item's label.
                val resultItems = filteredItems.map { FilterAdapterItem(it.id, allItems.find { item -> item.id == it.id }?.item ?: it.item) }
                result.values = resultItems
                result.count = resultItems.size
            }
            return result
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val vals = results?.values
            // Android runs this on the UI thread; null results or a non-list value leave the shown
            // items unchanged.
            if (vals is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                updateItems(vals as List<FilterAdapterItem>)
            }
        }
    }
}
