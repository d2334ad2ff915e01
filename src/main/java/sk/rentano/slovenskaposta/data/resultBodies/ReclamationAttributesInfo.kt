/*
 * Groups the reclamation attributes that Gson reads from JSON, mapping each key to one of the
 * shipment attribute wrapper types.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so a key absent from the JSON gives null. refund_amount uses the
 * decimal wrapper and no_cn18 uses the boolean wrapper, while the other eight keys use the info
 * wrapper.
 */
data class ReclamationAttributesInfo(
    @SerializedName("agenda")
    val agenda: EphShipmentAttributeInfo?,
    @SerializedName("description")
    val description: EphShipmentAttributeInfo?,
    @SerializedName("represented")
    val represented: EphShipmentAttributeInfo?,
    @SerializedName("org_id")
    val organizationId: EphShipmentAttributeInfo?,
    @SerializedName("refund_to")
    val refundTo: EphShipmentAttributeInfo?,
    @SerializedName("refund_amount")
    val refundAmount: EphShipmentAttributeDecimal?,
    @SerializedName("refund_account")
    val refundAccount: EphShipmentAttributeInfo?,
    @SerializedName("content_desc")
    val contentDescription: EphShipmentAttributeInfo?,
    @SerializedName("content_quantity")
    val contentQuantity: EphShipmentAttributeInfo?,
    @SerializedName("no_cn18")
    val formNumberCN18: EphShipmentAttributeBoolean?
) : Serializable
