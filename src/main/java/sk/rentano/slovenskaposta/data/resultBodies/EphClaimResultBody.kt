package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * {
 *     "number": "2GBC2111A1234",
 *     "agenda": "RA",
 *     "state": "received"
 * }
 */
data class EphClaimResultBody(
    @SerializedName("agenda") val agenda: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("state")
    val state: String?,
): Serializable
