/*
 * Draws a list of filter rows with a DelimiterRow between each pair of neighbours. setItems stores
 * the given rows in items and builds rows, which is the list actually drawn, then redraws
 * everything. setChecked changes one filter's isActive flag, redraws only that filter's position
 * in rows, and then asks the handler to refresh the apply button.
 */
package filters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.screens.filter.fragments.filter.adapters.FilterAdapterRowType

/**
 * The list of filters, with a delimiter between two filters.
 */
@SuppressLint("NotifyDataSetChanged")
class FilterAdapter(private val handler: FilterActions) : RecyclerView.Adapter<BaseViewHolder<*, *, *>>() {

    var items: List<Row.FilterItemRow> = emptyList()
        private set

    /**
     * The RecyclerView draws this list, so adapter positions index rows, not items.
     */
    private var rows: List<Row> = emptyList()

    sealed class Row {
        class FilterItemRow(val filter: Filter) : Row()
        object DelimiterRow : Row()
    }

    fun setItems(newItems: List<Row.FilterItemRow>) {
        items = newItems
        // Example: three filters A, B, C become A, Delimiter, B, Delimiter, C, which is five rows.
        // One filter gives one row, and an empty list gives no rows.
        rows = newItems.flatMapIndexed { index, item -> if (index == 0) listOf(item) else listOf(Row.DelimiterRow, item) }
        notifyDataSetChanged()
    }

    /**
     * Turns the filter on or off and redraws its row, which shows or hides the filter's options.
     */
    fun setChecked(item: Row.FilterItemRow, checked: Boolean) {
        item.filter.isActive = checked
        // FilterItemRow does not override equals, so only the same instance passed to setItems is
        // found. Any other instance gives -1, and then no row is redrawn.
        val index = rows.indexOf(item)
        if (index != -1) {
            notifyItemChanged(index)
        }
        // Runs even when the row was not found, so the apply button still reflects the new
        // isActive value.
        handler.updateApplyButton()
    }

    override fun getItemViewType(position: Int): Int {
        return when (rows[position]) {
            is Row.FilterItemRow -> FilterAdapterRowType.FILTER.ordinal
            is Row.DelimiterRow -> FilterAdapterRowType.DELIMITER.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *, *> {
        // viewType is the ordinal returned by getItemViewType, so indexing values() gets back the
        // same FilterAdapterRowType entry.
        return FilterAdapterRowType.values()[viewType].createViewHolder(parent, viewType, handler)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *, *>, position: Int) {
        (holder as BaseViewHolder<*, *, Row>).bind(rows[position])
    }

    override fun getItemCount(): Int = rows.size
}
