/*
 * Gson reads the ok flag and a nullable document into a BaseResultBody subclass.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetShipmentDocumentResultBody (
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("document") val document: DocumentResultBody?
) : BaseResultBody()
