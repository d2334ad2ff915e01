/*
 * RecyclerView adapter whose view types index into getRowTypes(), with each row type building its
 * own holder; subclasses fill the items list.
 */
package app.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<ITEM, HANDLER, ROW_TYPE>(
    private val handler: HANDLER): RecyclerView.Adapter<BaseViewHolder<*, *, *>>()
        where ROW_TYPE: Enum<*>, ROW_TYPE: RowType<HANDLER>{

    protected val items: MutableList<ITEM> = mutableListOf()

    abstract fun getRowTypes(): Array<out ROW_TYPE>

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *, *>, position: Int) {
        (holder as BaseViewHolder<*, *, ITEM>).bind(items[position])
    }

    /**
     * Without a getItemViewType override, the default returns 0, so every row uses the first row
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *, *> {
        return getRowTypes()[viewType].createViewHolder(parent, viewType, handler)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
