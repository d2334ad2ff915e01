/*
 * Holds the optional fields of a reclamation, which Gson writes under the snake_case keys in the
 * annotations. It is Serializable, so the whole set of fields can pass through Java serialization.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * refundTo stores the JSON name, not the enum, so the default is "sender"; RefundTo.findByJsonName
 * maps it back. organizationId is private and is set only through the constructor or copy.
 */
data class ReclamationAttributes(
    @SerializedName("agenda") var agenda: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("represented") var represented: String? = null,
    @SerializedName("org_id") private var organizationId: String? = null,
    @SerializedName("refund_to") var refundTo: String = RefundTo.SENDER.jsonName,
    @SerializedName("refund_amount") var refundAmount: Double? = null,
    @SerializedName("refund_account") var refundAccount: String? = null,
    @SerializedName("content_desc") var contentDescription: String? = null,
    @SerializedName("content_quantity") var contentQuantity: String? = null,
    @SerializedName("no_cn18") var formNumberCN18: Boolean = false
) : Serializable
