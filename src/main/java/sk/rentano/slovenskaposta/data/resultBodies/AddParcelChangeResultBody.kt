/*
 * Gson-mapped reply to adding a parcel change; error and invalidAttributes may each be null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddParcelChangeResultBody(
        val error: String?,
        @SerializedName("invalid_attributes")
        val invalidAttributes: AddParcelChangeAttributesResultBody?
) : Serializable
