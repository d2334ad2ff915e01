/*
 * Reply to a customs procedure submission: whether it succeeded, plus an error text that may be
 * null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class SubmitCustomsProcedureResultBody (
    @SerializedName("ok")       val ok: Boolean,
    @SerializedName("error")    val error: String?
) : BaseResultBody()
