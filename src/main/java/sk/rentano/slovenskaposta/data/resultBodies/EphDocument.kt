package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *    {
 *        "type": "invoice",
 *        "formats": ["c6","c5","c5d","a4l","a4"]
 *    }
 */
data class EphDocument(
    @SerializedName("type")
    val type: String,
    @SerializedName("formats")
    val formats: List<String>?,
):Serializable
