/*
 * Declares the only row type of the bottom selection list. Its view holder wraps an inflated
 * BottomSelectionBinding together with the item listener.
 */
package sk.rentano.slovenskaposta.dialogs.bottomSelection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.BottomSelectionBinding
import selection.BottomSelectionItemListener
import selection.BottomSelectionViewHolder

enum class BottomSelectionAdapterRowType : RowType<BottomSelectionItemListener> {
    BOTTOM_SELECTION_ITEM {

        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: BottomSelectionItemListener
        ): BaseViewHolder<*, *, *> {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            val binding = BottomSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BottomSelectionViewHolder(binding, handler)
        }
    }
}
