/*
 * Gson-mapped attachment limits: a maxSize bound and minCount and maxCount bounds, plus an
 * optional single hint and an optional list of hints.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Attachments (
    @SerializedName("max_size")
    val maxSize: Long,
    @SerializedName("min_count")
    val minCount: Int,
    @SerializedName("max_count")
    val maxCount: Int,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("hints")
    val hints: List<String>?
) : Serializable
