/*
 * Receives the user actions that the sent-shipment detail row holders forward from their views,
 * with the arguments passed on unchanged.
 */
package app.sentshipment

import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView

interface SentShipmentDetailHandler {
    fun onBusinessCodeToggled(isOpened: Boolean)

    fun onOpenMap(postId: String, mapFragmentSubMode: MapFragmentSubMode)

    fun onButtonClick(type: ButtonView.ButtonType)

    /**
     * Called with the values the payment view reports.
     */
    fun onEphSheetSelected(shipmentId: String, productCategory: String, ephSheet: EphSheetResultBody)
}
