/*
 * Gson-mapped slot entry pairing a size_id string with an integer free count.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BboxReceptionSlot (
        @SerializedName("size_id")
        val sizeId: String,
        @SerializedName("free")
        val free: Int) : Serializable
