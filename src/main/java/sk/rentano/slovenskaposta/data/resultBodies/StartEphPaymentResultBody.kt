/*
 * Gson-mapped reply to starting an EPH payment: an "ok" flag, optional error text and nullable
 * prepaid sheet details.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class StartEphPaymentResultBody(
    @SerializedName("ok")               val ok: Boolean,
    @SerializedName("error")            val error: String?,
    @SerializedName("prepaid")          val prepaid: EphSheetPrepaid?
) : BaseResultBody()
