/*
 * Acts as a pagination trigger, since binding the loading row asks the handler for more items.
 */
package app.shipments.adapter

import app.base.BaseViewHolder
import app.ui.binding.EmptyLayoutBinding

class LoadingViewHolder(binding: EmptyLayoutBinding, handler: ShipmentsRowHandler) :
    BaseViewHolder<EmptyLayoutBinding, ShipmentsRowHandler, ShipmentsAdapter.ShipmentListItem.LoadingItem>(binding, handler) {

    override fun bind(item: ShipmentsAdapter.ShipmentListItem.LoadingItem) {
        // Posting defers onLoadMore until after the current bind, so the handler can change the
        // adapter's items outside RecyclerView's layout pass.
        binding.root.post {
            handler.onLoadMore(item.timestamp)
        }
    }
}
