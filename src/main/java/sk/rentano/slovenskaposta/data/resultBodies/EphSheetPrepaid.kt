/*
 * Holds the prepaid part of a sheet as Gson reads it from the JSON keys in @SerializedName, with
 * amounts kept as AmountResultBody and the raw state string turned into an enum on demand.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EphSheetPrepaid(
    @SerializedName("state") val state: String,
    @SerializedName("price") val price: AmountResultBody?,
    @SerializedName("vat") val vat: String?,
    @SerializedName("reserve_items") val reserveItems: List<EphReserveItem>?,
    @SerializedName("reserve") val reserve: AmountResultBody?,
    @SerializedName("total") val total: AmountResultBody?,
    @SerializedName("payment_url") val paymentUrl: String?,
    @SerializedName("paid_at") val paidAtMillis: Long?,
) : Serializable {
    /**
     * Computed again on every read from the raw state through EphPrepaidState, so its result is
     * nullable and callers must handle null.
     */
    val ephPrepaidState: EphPrepaidState?
        get() = EphPrepaidState.getEphPrepaidStateByState(state)
}
