/*
 * Pairs a category name with its list of service strings, as Gson reads them from JSON.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryItemResultBody(
    @SerializedName("category")
    val category: String,
    @SerializedName("services")
    val services: List<String>
) : Serializable
