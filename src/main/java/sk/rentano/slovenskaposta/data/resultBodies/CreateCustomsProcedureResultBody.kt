/*
 * Reply to starting a customs procedure: the ok flag, the new request id, the procedure properties
 * and rules, and an error text that may be null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class CreateCustomsProcedureResultBody (
    @SerializedName("ok")
    val ok: Boolean,

    @SerializedName("request_id")
    val requestId: String,

    @SerializedName("properties")
    val properties: CustomsProcedureResultBody,

    @SerializedName("rules")
    val rules: List<CustomsProcedureRulesResultBody>,

    @SerializedName("error")
    val error: String?
) : BaseResultBody()
