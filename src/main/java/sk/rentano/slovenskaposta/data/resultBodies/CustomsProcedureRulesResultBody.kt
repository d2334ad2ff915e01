/*
 * One server rule of a customs procedure. It holds the rule's type code, a predicate listing the
 * goods kinds and document kinds it applies to, and optional constraints on those documents.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomsProcedureRulesResultBody(
    @SerializedName("type")
    val type: String,
    @SerializedName("predicate")
    val predicate: Predicate,
    @SerializedName("constraints")
    val constraints: Constraints?
) : Serializable {
    data class Predicate(
        @SerializedName("goods_kind")
        val goodsKind: List<String>?,
        @SerializedName("doc_kind")
        val docKind: List<String>?
    ) : Serializable

    /**
     * hasRequiredDocuments compares minCount with the document count of each required kind.
     */
    data class Constraints(
        @SerializedName("max_size")
        val maxSize: Long,
        @SerializedName("min_count")
        val minCount: Int,
        @SerializedName("max_count")
        val maxCount: Int
    ) : Serializable
}
