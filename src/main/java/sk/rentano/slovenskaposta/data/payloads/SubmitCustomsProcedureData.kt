/*
 * The "data" part of a customs procedure submission. It carries the required action plus an
 * optional goods kind, customer note and default-postage flag, each under its JSON name.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubmitCustomsProcedureData(
    @SerializedName("action") private val action: String,
    @SerializedName("goods_kind") private val goodsKind: String? = null,
    @SerializedName("customer_note") private val customerNote: String? = null,
    @SerializedName("postage_default") private val postageDefault: Boolean? = null
): Serializable
