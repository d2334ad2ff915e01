/*
 * Gson-mapped holder with one ContactAttributeInfo entry for each contact field, under the JSON
 * keys kind through note. Every entry is nullable, so a key missing from the JSON leaves its
 * property null. The class implements Serializable so it can go through Java serialization.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContactAttributesInfo(
    @SerializedName("kind") val kind: ContactAttributeInfo?,
    @SerializedName("name") val name: ContactAttributeInfo?,
    @SerializedName("organization") val organization: ContactAttributeInfo?,
    @SerializedName("street") val street: ContactAttributeInfo?,
    @SerializedName("city") val city: ContactAttributeInfo?,
    @SerializedName("zip") val zip: ContactAttributeInfo?,
    @SerializedName("country") val country: ContactAttributeInfo?,
    @SerializedName("email") val email: ContactAttributeInfo?,
    @SerializedName("phone") val phone: ContactAttributeInfo?,
    @SerializedName("iban") val iban: ContactAttributeInfo?,
    @SerializedName("note") val note: ContactAttributeInfo?
) : Serializable
