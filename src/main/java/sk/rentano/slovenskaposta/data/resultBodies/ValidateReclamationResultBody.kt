/*
 * Gson maps the reclamation validation response's "ok", "attributes", "attachments" and "error"
 * keys here, and the last three may be null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class ValidateReclamationResultBody (
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("attributes") val attributesInfo: ReclamationAttributesInfo?,
    @SerializedName("attachments") val attachments: Attachments?,
    @SerializedName("error") val error: String?
) : BaseResultBody()
