package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key is pinned to "url", so renaming the property won't break parsing.
 */
data class DocumentResultBody(
    @SerializedName("url")
    val url: String
): Serializable
