/*
 * Binds the empty-state row by configuring the empty view with the item's empty type and a
 * listener that sends its action to the row handler.
 */
package app.shipments.adapter

import app.base.BaseViewHolder
import app.ui.binding.EmptyViewBinding
import sk.rentano.slovenskaposta.widgets.common.empty.EmptyView

class EmptyViewHolder(binding: EmptyViewBinding, handler: ShipmentsRowHandler) :
    BaseViewHolder<EmptyViewBinding, ShipmentsRowHandler, ShipmentsAdapter.ShipmentListItem.EmptyItem>(binding, handler) {

    override fun bind(item: ShipmentsAdapter.ShipmentListItem.EmptyItem) {
        binding.emptyView.setConfiguration(
            EmptyView.EmptyConfiguration(
                item.emptyType,
                object : EmptyView.Listener {
                    // Every empty type shares this one action, a login request.
                    override fun onAction() {
                        handler.onLoginRequested()
                    }
                }
        )
        )
    }
}
