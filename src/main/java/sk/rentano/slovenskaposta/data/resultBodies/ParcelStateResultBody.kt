/*
 * Parses a parcel's state object from JSON through Gson, keyed by the SerializedName annotations.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only state is non-nullable; estimatedDelivery, till and at arrive as JSON integer arrays.
 */
data class ParcelStateResultBody(
        @SerializedName("state") val state: String,
        @SerializedName("estimated_delivery") val estimatedDelivery: List <Int>?,
        @SerializedName("on") val on: String?,
        @SerializedName("till") val till: List <Int>?,
        @SerializedName("at") val at: List <Int>?
) : Serializable
