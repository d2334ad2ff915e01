/*
 * Gson-mapped reply to a reclamation submission, holding only an "ok" flag and optional error
 * text.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class SendReclamationResultBody (
    @SerializedName("ok")       val ok: Boolean,
    @SerializedName("error")    val error: String?
) : BaseResultBody()
