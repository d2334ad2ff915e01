/*
 * Binds a PostInfoRow's postOfficeModel into the post info view and routes that view's map
 * requests to the handler's openMapView. The listener is an anonymous object created on each bind
 * that captures the handler and passes on the post id and MapFragmentSubMode the view supplies.
 */
package app.shipmentdetail.rows

import app.base.BaseViewHolder
import app.ui.binding.ReceivedShipmentPostInfoBinding

import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentPostInfoView

class PostInfoHolder(
    binding: ReceivedShipmentPostInfoBinding,
    handler: ShipmentDetailRowHandler
) : BaseViewHolder<ReceivedShipmentPostInfoBinding, ShipmentDetailRowHandler, ShipmentDetailAdapter.Row.PostInfoRow>(binding, handler) {

    override fun bind(item: ShipmentDetailAdapter.Row.PostInfoRow) {
        val listener = object : ReceivedShipmentPostInfoView.PostOfficeListener {
            override fun onMapRequested(postId: String, mapFragmentSubMode: MapFragmentSubMode) {
                // Passes true as the second argument, unlike ShipmentHistoryHolder, which passes
                // false for the same openMapView call.
                handler.openMapView(postId, true, mapFragmentSubMode)
            }
        }

        // The listener travels inside the configuration, so the view reaches the handler only
        // through this object.
        binding.postInfoView.configuration = ReceivedShipmentPostInfoView.ReceivedShipmentPostInfoConfiguration(item.postOfficeModel, listener)
    }
}
