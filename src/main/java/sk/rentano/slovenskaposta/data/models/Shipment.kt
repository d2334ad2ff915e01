/*
 * Holds one tracked shipment as a serializable value, built either from a stored ShipmentModel or
 * from a ParcelResultBody. Both secondary constructors pass arguments positionally to the primary
 * one, so their order must follow the primary declaration exactly. The ParcelResultBody path
 * derives extra fields: sender name and organization from the sender address, and the state type
 * and post id from the nested state. matches and displayName read the private label and sender
 * fields to search and title the shipment.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelAddressFullResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelDocumentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEckResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEventResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelStateResultBody
import sk.rentano.slovenskaposta.database.models.ShipmentModel
import sk.rentano.slovenskaposta.helpers.TextHelper

data class Shipment(
    val id: String,
    val barcode: String,
    val state: ParcelStateResultBody?,
    private val label: String?,
    private val senderName: String?,
    private val senderOrganization: String?,
    private val createdAt: Long,
    val order: Long?,
    val sender: ParcelAddressFullResultBody?,
    val recipient: ParcelAddressFullResultBody?,
    val events: List<ParcelEventResultBody>?,

    val category: String?,
    val weight: Double?,

    val insurance: AmountResultBody?,
    val cod: AmountResultBody?,
    val services: List<String>?,
    val parts: Int?,

    val changes: List<ParcelChangeResultBody>?,
    val availableChangeTypes: List<String>?,

    val bboxPin: String?,

    val messages: List<String>,

    val eck: ParcelEckResultBody?,

    val trackUrl: String?,

    val documents: List<ParcelDocumentResultBody>?,
    private val parcelStateType: ShipmentState?,
    private val parcelStatePostId: String?

) : Serializable {

    /**
     * Copies a stored model field by field; the model already carries the derived sender name,
     * organization, state type and post id.
     */
    constructor(shipmentModel: ShipmentModel) : this(
        shipmentModel.id,
        shipmentModel.barcode,
        shipmentModel.state,
        shipmentModel.label,
        shipmentModel.senderName,
        shipmentModel.senderOrganization,
        shipmentModel.createdAt,
        shipmentModel.order,
        shipmentModel.sender,
        shipmentModel.recipient,
        shipmentModel.events,
        shipmentModel.category,
        shipmentModel.weight,
        shipmentModel.insurance,
        shipmentModel.cod,
        shipmentModel.services,
        shipmentModel.parts,
        shipmentModel.changes,
        shipmentModel.availableChangeTypes,
        shipmentModel.bboxPin,
        shipmentModel.messages,
        shipmentModel.eck,
        shipmentModel.trackUrl,
        shipmentModel.documents,
        shipmentModel.parcelStateType,
        shipmentModel.parcelStatePostId
    )

    /**
     * A null messages list becomes empty because the messages field is non-null. The state code is
     * decoded with ShipmentState.fromCode, so an unknown or missing code leaves parcelStateType
     * null. Collections are turned into lists with toList().
     */
    constructor(parcelResultBody: ParcelResultBody) : this(
        parcelResultBody.id,
        parcelResultBody.barcode,
        parcelResultBody.state,
        parcelResultBody.label,
        parcelResultBody.sender?.name,
        parcelResultBody.sender?.organization,
        parcelResultBody.createdAt,
        parcelResultBody.order,
        parcelResultBody.sender,
        parcelResultBody.recipient,
        parcelResultBody.events?.toList(),
        parcelResultBody.category,
        parcelResultBody.weight,
        parcelResultBody.insurance,
        parcelResultBody.cod,
        parcelResultBody.services?.toList(),
        parcelResultBody.parts,
        parcelResultBody.changes?.toList(),
        parcelResultBody.availableChangeTypes?.toList(),
        parcelResultBody.bboxPin,
        parcelResultBody.messages?.toList() ?: emptyList(),
        parcelResultBody.eck,
        parcelResultBody.trackUrl,
        parcelResultBody.documents,
        ShipmentState.Companion.fromCode(parcelResultBody.state?.state),
        parcelResultBody.state?.on
    )

    /**
     * Field values are normalized but the query is not, so callers should pass a query normalized
     * the same way.
     */
    fun matches(query: String): Boolean {
        return listOf(barcode, label, senderName, senderOrganization)
            .any {
                // A null field yields null, which ?: false turns into no match. For example, with
                // label and sender fields null, only the barcode can match.
                it?.let { value -> TextHelper.normalizeForSearch(value) }?.contains(query) ?: false
            }
    }

    // Label if set, otherwise sender name and/or organization, falling back to the barcode
    val displayName: String
        get() {
            // isNullOrEmpty skips an empty label, whereas the sender fields below are only checked
            // for null.
            if (!label.isNullOrEmpty()) return label
            // For example, senderName "Name" and senderOrganization "Org" give "Name, Org".
            if (senderName != null && senderOrganization != null) return "$senderName, $senderOrganization"
            // An empty sender string is returned as is; the barcode is used only when both sender
            // fields are null.
            return senderName ?: senderOrganization ?: barcode
        }
}
