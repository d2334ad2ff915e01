/*
 * Properties of a customs procedure as the server sends them: status, storage id, goods kind,
 * note, postage choice, amounts, both addresses and the customs items. goodsKind, customerNote and
 * postageDefault are var. These are the three values the submission data also carries, so they can
 * be changed in place.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomsProcedureResultBody(
    @SerializedName("status")
    val eckStatus: String,
    @SerializedName("storage_id")
    val storageId: String?,
    @SerializedName("goods_kind")
    var goodsKind: String?,
    @SerializedName("advice_reason")
    val adviceReason: String?,
    @SerializedName("customer_note")
    var customerNote: String?,
    @SerializedName("postage_default")
    var postageDefault: Boolean?,
    @SerializedName("postage")
    val postage: AmountResultBody?,
    @SerializedName("insurance")
    val insurance: AmountResultBody?,
    @SerializedName("sender")
    val sender: EckAddressResultBody?,
    @SerializedName("recipient")
    val recipient: EckAddressResultBody?,
    @SerializedName("custom_items")
    val customItems: MutableList<CustomItemResultBody>?
) : Serializable
