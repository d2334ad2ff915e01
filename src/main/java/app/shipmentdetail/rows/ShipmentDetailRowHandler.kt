/*
 * Callbacks through which shipment detail row holders hand user actions and view filling to the
 * screen; CustomsProcedureHolder calls onCustomsProcedureClick and ShipmentHistoryHolder calls
 * openMapView.
 */
package app.shipmentdetail.rows

import androidx.appcompat.widget.AppCompatTextView
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.models.ParcelChange
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView

interface ShipmentDetailRowHandler {
    /**
     * Hands the implementer the three text views to fill for the post office with this id, instead
     * of asking it to return a value.
     */
    fun bindPostOffice(id: String, title: AppCompatTextView, name: AppCompatTextView, address: AppCompatTextView)

    fun onChangeAction(action: String, dateTill: String?, extraParams: Map<String, String>?)

    /**
     * The null default for extraParams lets callers omit it; in Kotlin an overriding function
     * cannot declare a different default.
     */
    fun openChangeDay(shipmentId: String, readOnly: Boolean, extraParams: Map<String, String>? = null)

    fun openChangeTime(shipmentId: String, readOnly: Boolean, extraParams: Map<String, String>? = null)

    fun openProlong(shipmentId: String, readOnly: Boolean, extraParams: Map<String, String>? = null)

    fun openRedelivery(shipmentId: String, readOnly: Boolean, extraParams: Map<String, String>? = null)

    fun showResendOptions(shipmentId: String, shipmentChanges: List<ParcelChange>)

    fun openMapView(postOfficeId: String, withHeading: Boolean, mapFragmentSubMode: MapFragmentSubMode)

    fun onCustomsProcedureClick(shipment: Shipment)

    fun onButtonClick(buttonType: ButtonView.ButtonType)
}
