/*
 * View holder for the loading row; LoadingRow carries no data, so bind sets nothing and the view
 * shows as inflated.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.ui.binding.ProgressBarLayoutBinding

class LoadingViewHolder(binding: ProgressBarLayoutBinding, handler: NewShipmentHandler) :
    BaseViewHolder<ProgressBarLayoutBinding, NewShipmentHandler, NewShipmentsAdapter.NewShipmentsAdapterRow.LoadingRow>(
        binding,
        handler
    ) {

    override fun bind(item: NewShipmentsAdapter.NewShipmentsAdapterRow.LoadingRow) {
    }
}
