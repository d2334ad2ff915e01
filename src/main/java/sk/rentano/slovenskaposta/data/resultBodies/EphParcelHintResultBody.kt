package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * {
 *     "title":"string",
 *     "text": ["array of strings"]
 * }
 */
data class EphParcelHintResultBody(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: List<String>,
): Serializable
