/*
 * Binds a banner row by giving the banner view its configuration, built from the item's banner
 * type and a listener that routes the banner's two buttons to the shared row handler.
 */
package app.shipments.adapter

import app.base.BaseViewHolder
import app.ui.binding.ShipmentsBannerBinding
import sk.rentano.slovenskaposta.widgets.shipments.shipments.ShipmentsBannerView

class BannerViewHolder(binding: ShipmentsBannerBinding, handler: ShipmentsRowHandler) :
    BaseViewHolder<ShipmentsBannerBinding, ShipmentsRowHandler, ShipmentsAdapter.ShipmentListItem.BannerItem>(binding, handler) {

    override fun bind(item: ShipmentsAdapter.ShipmentListItem.BannerItem) {
        binding.bannerView.setConfiguration(
                ShipmentsBannerView.ShipmentsBannerConfiguration(
                item.bannerType,
                object : ShipmentsBannerView.ShipmentsBannerListener {
                    // The primary button reports the auto-track banner as dismissed; the holder
                    // only forwards it.
                    override fun onPrimaryAction() {
                        handler.onAutoTrackDismissed()
                    }

                    // Passes true every time, so this button only ever asks for notifications to
                    // be switched on.
                    override fun onSecondaryAction() {
                        handler.onNotificationsToggled(true)
                    }
                }
        )
        )
    }
}
