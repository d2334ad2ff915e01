/*
 * Builds a serializable shipment model from a parcel result body. Besides copying the body, it
 * flattens a few nested values into fields of their own: sender name and organization, a
 * ShipmentState resolved from the state code, and the state's post id. List fields go through
 * toList(), and a missing messages list becomes empty, so messages is never null. Most properties
 * are var and can be updated in place after construction.
 */
package sk.rentano.slovenskaposta.database.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelAddressFullResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelDocumentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEckResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEventResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelStateResultBody

class ShipmentModel(
    val id: String,
    var barcode: String,
    var category: String?,
    var state: ParcelStateResultBody?,
    var label: String?,
    var senderName: String?,
    var senderOrganization: String?,
    var createdAt: Long,
    val order: Long?,
    var sender: ParcelAddressFullResultBody?,
    var recipient: ParcelAddressFullResultBody?,
    var events: List<ParcelEventResultBody>?,
    var weight: Double?,
    var insurance: AmountResultBody?,
    var cod: AmountResultBody?,
    var services: List<String>?,
    var parts: Int?,
    var changes: List<ParcelChangeResultBody>?,
    var availableChangeTypes: List<String>?,
    var bboxPin: String?,
    var messages: List<String>,
    var eck: ParcelEckResultBody?,
    var trackUrl: String?,
    var documents: List<ParcelDocumentResultBody>?,
    var parcelStateType: ShipmentState?,
    var parcelStatePostId: String?,
) : Serializable {
    constructor(parcel: ParcelResultBody) : this(
        id = parcel.id,
        barcode = parcel.barcode,
        category = parcel.category,
        state = parcel.state,
        label = parcel.label,
        senderName = parcel.sender?.name,
        senderOrganization = parcel.sender?.organization,
        createdAt = parcel.createdAt,
        order = parcel.order,
        sender = parcel.sender,
        recipient = parcel.recipient,
        events = parcel.events?.toList(),
        weight = parcel.weight,
        insurance = parcel.insurance,
        cod = parcel.cod,
        services = parcel.services?.toList(),
        parts = parcel.parts,
        changes = parcel.changes?.toList(),
        availableChangeTypes = parcel.availableChangeTypes?.toList(),
        bboxPin = parcel.bboxPin,
        messages = parcel.messages?.toList() ?: listOf(),
        eck = parcel.eck,
        trackUrl = parcel.trackUrl,
        documents = parcel.documents,
        parcelStateType = ShipmentState.fromCode(parcel.state?.state),
        parcelStatePostId = parcel.state?.on
    )

    companion object {
        const val TABLE_NAME = "shipment"
        // Same text as the property name parcelStatePostId.
        const val PARCEL_STATE_POST_ID = "parcelStatePostId"
    }
}
