/*
 * Holds one parcel record parsed by Gson, whose SerializedName annotations map snake_case JSON
 * keys such as bbox_pin onto camelCase properties. Nested objects like state, sender, insurance
 * and events become their own result-body types in the same pass. Being Serializable, the record
 * can be passed as one object, provided every nested type is Serializable too.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id, barcode and createdAt are declared non-nullable; all other properties allow null for
 * keys the response may omit.
 */
data class ParcelResultBody(
    @SerializedName("sync") val sync: String?,
    @SerializedName("id") val id: String,
    @SerializedName("barcode") val barcode: String,
    @SerializedName("bbox_pin") val bboxPin: String?,
    @SerializedName("state") val state: ParcelStateResultBody?,
    @SerializedName("label") val label: String?,
    @SerializedName("sender") val sender: ParcelAddressFullResultBody?,
    @SerializedName("recipient") val recipient: ParcelAddressFullResultBody?,
    @SerializedName("category") val category: String?,
    @SerializedName("weight") val weight: Double?,
    @SerializedName("insurance") val insurance: AmountResultBody?,
    @SerializedName("cod") val cod: AmountResultBody?,
    @SerializedName("services") val services: List<String>?,
    @SerializedName("parts") val parts: Int?,
    @SerializedName("events") val events: List<ParcelEventResultBody>?,
    @SerializedName("messages") val messages: MutableList<String>?,
    @SerializedName("available_change_types") val availableChangeTypes: List<String>?,
    @SerializedName("changes") val changes: List<ParcelChangeResultBody>?,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("order") val order: Long?,
    @SerializedName("eck") val eck: ParcelEckResultBody?,
    @SerializedName("track_url") val trackUrl: String?,
    @SerializedName("documents") val documents: List<ParcelDocumentResultBody>?,

    ) : Serializable
