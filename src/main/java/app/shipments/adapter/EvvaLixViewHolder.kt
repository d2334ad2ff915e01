package app.shipments.adapter

import app.base.BaseViewHolder
import app.ui.binding.EvvaLixBinding
import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixView

class EvvaLixViewHolder(binding: EvvaLixBinding, handler: ShipmentsRowHandler) :
    BaseViewHolder<EvvaLixBinding, ShipmentsRowHandler, ShipmentsAdapter.ShipmentListItem.EvvaLixItem>(binding, handler) {

    override fun bind(item: ShipmentsAdapter.ShipmentListItem.EvvaLixItem) {
        // postOffice may be null and is passed through as is. The selection callback forwards the
        // id supplied by the view.
        binding.shipmentView.setConfiguration(
                EvvaLixView.EvvaLixConfiguration(
                item.ephShipment,
                item.postOffice,
                object : EvvaLixView.ShipmentListener {
                    override fun onShipmentSelected(shipmentId: String) {
                        handler.onShipmentSelected(shipmentId)
                    }
                }
        )
        )
    }
}
