/*
 * Gson-mapped slot description composing a label object and a dimensions object, with abbreviation
 * read from the "abbr" key.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BboxSlotResultBody (
    @SerializedName("abbr")
    val abbreviation: String,
    @SerializedName("label")
    val label: BboxSlotLabelResultBody,
    @SerializedName("dimensions")
    val dimensions: BboxSlotDimensionsResultBody
) : Serializable
