/*
 * Holds the ok flag plus a nullable error text and nullable prepaid data, mapped from same-named
 * keys.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetEphShipmentPaymentResultBody(
        @SerializedName("ok") val ok: Boolean,
        @SerializedName("error") val error: String?,
        @SerializedName("prepaid") val prepaid: EphSheetPrepaid?
) : BaseResultBody()
