/*
 * Binds one selection row to its BottomSelectionView and relays the type the view reports to the
 * list's listener.
 */
package selection

import app.base.BaseViewHolder
import app.ui.binding.BottomSelectionBinding
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionView

class BottomSelectionViewHolder(
    binding: BottomSelectionBinding, handler: BottomSelectionItemListener
) : BaseViewHolder<BottomSelectionBinding, BottomSelectionItemListener, BottomSelectionAdapter.Row.Item>(binding, handler) {

    override fun bind(item: BottomSelectionAdapter.Row.Item) {
        // The listener captures nothing from item. The reported type comes from the view, which
        // receives item.type through the configuration below.
        val listener = object : BottomSelectionView.BottomSelectionListener {
            override fun onSelected(type: BottomSelectionType) {
                handler.onItemSelected(type)
            }
        }
        binding.selectionView.configuration = BottomSelectionView.BottomSelectionConfiguration(item.type, listener)
    }
}
