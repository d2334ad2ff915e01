/*
 * Holds a Gson-mapped address whose fields may each be null. It can format a one-line location or
 * copy its fields into a ContactResultBody of a given kind, with or without email and phone.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParcelAddressFullResultBody(
    @SerializedName("name") val name: String?,
    @SerializedName("organization") val organization: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("country") val country: String?
) : Serializable {
    /**
     * Joins the street and city with ", " and drops either one when it is null: street null and
     * city "A" gives "A", and both null gives "".
     */
    fun getStreetAndCity(): String {
        val street = street?.let { "$it, " }
        return "${street.orEmpty()}${city.orEmpty()}"
    }

    /**
     * The argument order differs from this class's fields: country comes before email and phone.
     * The first argument is an empty string and the last two are null.
     */
    fun toContactResultBody(contactKind: ContactKind): ContactResultBody {
        return ContactResultBody(
            "",
            contactKind.kind,
            name,
            organization,
            street,
            city,
            zip,
            country,
            email,
            phone,
            null,
            null
        )
    }

    /**
     * Gives the same mapping as toContactResultBody, but email and phone are passed as null.
     */
    fun toContactResultBodyWithoutSensitiveInformation(contactKind: ContactKind): ContactResultBody {
        return ContactResultBody(
            "",
            contactKind.kind,
            name,
            organization,
            street,
            city,
            zip,
            country,
            null,
            null,
            null,
            null
        )
    }
}
