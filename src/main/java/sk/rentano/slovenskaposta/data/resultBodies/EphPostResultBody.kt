package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *     {
 *     "zip": "string",
 *     "name": "string"
 * }
 */
data class EphPostResultBody(
    @SerializedName("name")
    val city: String,
    @SerializedName("zip")
    val zip: String,
): Serializable
