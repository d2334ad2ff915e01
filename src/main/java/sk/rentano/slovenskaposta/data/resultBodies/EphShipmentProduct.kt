/*
 * Gson-mapped shipment product option, made of category, size and delivery codes, optional
 * services and a featured flag, and its price.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Price is declared non-null, but Gson fills fields by reflection, so a response without "price"
 * can still leave it null.
 */
data class EphShipmentProduct(
        @SerializedName("category") val category: String,
        @SerializedName("size") val sizeCode: String,
        @SerializedName("delivery") val deliveryCode: String,
        @SerializedName("services") val services: List<String>?,
        @SerializedName("featured") val featured: Boolean?,
        @SerializedName("price") val price: EphShipmentPrice
) : Serializable
