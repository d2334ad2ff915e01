/*
 * Serializable address record that Gson fills from snake_case JSON keys, with name, organization,
 * street, city, country, zip, state and contact fields.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so any key missing from the JSON leaves that property null;
 * street_reg_no and street_no map to streetRegNumber and streetNumber.
 */
data class EckAddressResultBody (
        @SerializedName("name")
        val name: String?,
        @SerializedName("surname")
        val surname: String?,
        @SerializedName("organization")
        val organization: String?,
        @SerializedName("street")
        val street: String?,
        @SerializedName("street_reg_no")
        val streetRegNumber: String?,
        @SerializedName("street_no")
        val streetNumber: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("zip")
        val zip: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("phone")
        val phone: String?
): Serializable
