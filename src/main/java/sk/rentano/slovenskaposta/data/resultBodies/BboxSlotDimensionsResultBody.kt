/*
 * Gson-mapped slot dimensions as three integers, width, height and depth, read from same-named
 * JSON keys.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BboxSlotDimensionsResultBody (
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("depth")
    val depth: Int
) : Serializable
