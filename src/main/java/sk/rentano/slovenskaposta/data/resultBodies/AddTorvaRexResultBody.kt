package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields are nullable because Gson leaves them null when the JSON omits them.
 */
data class AddTorvaRexResultBody(
        val error: String?,
        @SerializedName("invalid_attributes")
        val invalidAttributes: AddTorvaRexAttributesResultBody?
) : Serializable
