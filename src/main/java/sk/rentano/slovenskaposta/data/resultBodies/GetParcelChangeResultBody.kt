/*
 * Gson fills these fields from the listed JSON keys into a serializable parcel change result; the
 * nullable fields stay null when their keys are missing.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetParcelChangeResultBody (
    @SerializedName("type") val type: String,
    @SerializedName("price") val price: AmountResultBody,
    @SerializedName("prolonged_retained_till") val prolongedRetainedTill: List<Int>?,
    @SerializedName("attributes") val attributes: GetParcelChangeAttributesResultBody?,

    val error: String?
) : Serializable
