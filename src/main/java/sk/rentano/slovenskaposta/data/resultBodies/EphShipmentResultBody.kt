/*
 * Gson-mapped shipment record holding addresses, tracking data, pricing, events and claims, plus a
 * derived display label. In Kotlin only id and category are declared non-null; every other field
 * may be absent.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this record succeeds only if every nested body type it holds is
 * Serializable too.
 */
data class EphShipmentResultBody(
        @SerializedName("id") val id: String,
        @SerializedName("category") val category: String,
        @SerializedName("state") val state: EphParcelStateResultBody?,
        @SerializedName("sender") val sender: ParcelAddressFullResultBody?,
        @SerializedName("recipient") val recipient: ParcelAddressFullResultBody?,
        @SerializedName("back") val back: ParcelAddressFullResultBody?,
        @SerializedName("barcode") val barcode: String?,
        @SerializedName("weight") val weight: Double?,
        @SerializedName("insurance") val insurance: AmountResultBody?,
        @SerializedName("cod") val cod: CodResultBody?,
        @SerializedName("ident") val ident: String?,
        @SerializedName("note") val note: String?,
        @SerializedName("parts") val parts: Int?,
        @SerializedName("services") val services: List<String>?,
        @SerializedName("price") val price: AmountResultBody?,
        @SerializedName("sheet") val sheet: EphSheetResultBody?,
        @SerializedName("events") val events: List<ParcelEventResultBody>?,
        @SerializedName("hint") val hint: EphParcelHintResultBody?,
        @SerializedName("reception_code") val receptionCode: String?,
        @SerializedName("business_code") val businessCode: String?,
        @SerializedName("track_url") val trackUrl: String?,
        @SerializedName("can_add_claim") val canAddClaim: Boolean?,
        @SerializedName("claims") val claims: List<EphClaimResultBody>?
) : Serializable {
    // Both recipient name and organization present gives "Name, Org". Otherwise it takes the first
    // non-null of name, organization and barcode, so a missing recipient with barcode "EA1" gives
    // "EA1". It returns null when all are absent.
    val ephShipmentLabel: String? get() = if (recipient?.name != null && recipient.organization != null) "${recipient.name}, ${recipient.organization}" else recipient?.name ?: recipient?.organization ?: barcode
}
