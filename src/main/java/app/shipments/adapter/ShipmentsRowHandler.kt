/*
 * Callbacks from shipment list rows; SentShipmentViewHolder forwards the id its view reports to
 * onShipmentSelected.
 */
package app.shipments.adapter

interface ShipmentsRowHandler {
    fun onLoadMore(offset: Long)

    fun onShipmentSelected(shipmentId: String)

    fun onShipmentTitleClicked(shipmentId: String)

    fun onLoginRequested()

    fun onAutoTrackDismissed()

    fun onNotificationsToggled(enabled: Boolean)

    fun onScrollToTop()

    /**
     * Returns a list instead of sorting in place.
     */
    fun sortShipments(shipments: List<ShipmentsAdapter.ShipmentListItem>): List<ShipmentsAdapter.ShipmentListItem>
}
