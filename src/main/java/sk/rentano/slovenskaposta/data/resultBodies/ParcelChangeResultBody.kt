/*
 * Holds one Gson-mapped change to a parcel: a required type and Long creation time, plus optional
 * recipient and contact addresses, a price, a redirect target, integer-list dates and a delivery
 * slot.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParcelChangeResultBody(
    @SerializedName("type") val type: String,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("recipient") val recipient: ParcelAddressFullResultBody?,
    @SerializedName("contact") val contact: ParcelAddressFullResultBody?,
    @SerializedName("price") val price: AmountResultBody?,
    @SerializedName("redirect_to") val redirectTo: String?,
    @SerializedName("delivery_at") val deliveryAt: List<Int>?,
    @SerializedName("prolonged_retained_till") val prolongedRetainedTill: List<Int>?,
    @SerializedName("delivery_slot") val deliverySlot: ParcelDeliverySlotResultBody?
) : Serializable
