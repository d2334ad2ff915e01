/*
 * Gson-mapped label holding two strings read from the "sk" and "en" JSON keys.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BboxSlotLabelResultBody (
    @SerializedName("sk")
    val sk: String,
    @SerializedName("en")
    val en: String
) : Serializable
