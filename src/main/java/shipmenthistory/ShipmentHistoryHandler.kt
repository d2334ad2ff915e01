/*
 * Receives the show-on-map requests that ShipmentHistoryViewHolder forwards from each history row.
 */
package shipmenthistory

import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode

interface ShipmentHistoryHandler {
    fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode)
}
