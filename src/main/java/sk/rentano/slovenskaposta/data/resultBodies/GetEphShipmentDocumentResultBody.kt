/*
 * Pairs the ok flag with an optional shipment document, both read from same-named JSON keys.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetEphShipmentDocumentResultBody(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("document") val document: DocumentResultBody?
) : BaseResultBody()
