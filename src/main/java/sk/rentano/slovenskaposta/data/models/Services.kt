/*
 * Holds a shipment's add-on service choices as a mutable, serializable record and turns three of
 * its flags into localized labels.
 */
package sk.rentano.slovenskaposta.data.models

import android.content.Context
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSwitchView
import java.io.Serializable

/**
 * Every flag defaults to false and every nullable value to null, so a no-argument instance has no
 * services chosen.
 */
data class Services(
    var isDeliveryNextDayEnabled: Boolean = false,
    var isFragileEnabled: Boolean = false,
    var isOwnHandsEnabled: Boolean = false,
    var isInsuranceEnabled: Boolean = false,
    var isPostageEnabled: Boolean = false,
    var insurance: Double? = null,
    var isDeliveryCashEnabled: Boolean = false,
    var codType: CodType = CodType.BDNU,
    var amount: Double? = null,
    var iban: String? = null,
    var variableSymbol: String? = null
) : Serializable {

    // Localized titles of the enabled delivery options, in display order.
    fun getEnabledServiceLabels(context: Context): List<String> =
        mutableListOf<String>().apply {
            // These checks fix the label order: fragile plus own hands gives those two titles in
            // that order. All flags off gives an empty list, and insurance, postage and cash on
            // delivery never add a label.
            if (isDeliveryNextDayEnabled) add(context.getString(NewShipmentSwitchView.ShipmentSwitchType.DELIVERY_NEXT.title))
            if (isFragileEnabled) add(context.getString(NewShipmentSwitchView.ShipmentSwitchType.FRAGILE.title))
            if (isOwnHandsEnabled) add(context.getString(NewShipmentSwitchView.ShipmentSwitchType.OWN_HANDS.title))
        }

}
