/*
 * Describes one contact attribute: its value, an error string, a list of options and an integer
 * max, each nullable in JSON.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactAttributeInfo(
    @SerializedName("value")
    val value: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("options")
    val options: List<String>?,
    @SerializedName("max")
    val max: Int?
) : Serializable
