/*
 * Holds a contact's eleven fields, from kind and name to IBAN and note, each optional and null by
 * default, with Gson names equal to the property names. Equality, hashing and the text form all
 * cover the same eleven fields in the same order. The class is Serializable, so a whole instance
 * can go through Java serialization.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ContactAttributes(
    @SerializedName("kind")
    private var kind: String? = null,

    @SerializedName("name")
    private var name: String? = null,

    @SerializedName("organization")
    private var organization: String? = null,

    @SerializedName("street")
    private var street: String? = null,

    @SerializedName("city")
    private var city: String? = null,

    @SerializedName("zip")
    private var zip: String? = null,

    @SerializedName("country")
    private var country: String? = null,

    @SerializedName("email")
    private var email: String? = null,

    @SerializedName("phone")
    private var phone: String? = null,

    @SerializedName("iban")
    private var iban: String? = null,

    @SerializedName("note")
    private var note: String? = null
) : Serializable {

    /**
     * Two contacts are equal only when every field matches, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactAttributes) return false

        if (kind != other.kind) return false
        if (name != other.name) return false
        if (organization != other.organization) return false
        if (street != other.street) return false
        if (city != other.city) return false
        if (zip != other.zip) return false
        if (country != other.country) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (iban != other.iban) return false
        if (note != other.note) return false

        return true
    }

    /**
     * Uses Kotlin's nullable hashCode, so a null field adds 0: with every field null the result is
     * 0, and with only kind set it is kind's hash times 31 to the tenth power, wrapped in Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + organization.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + zip.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + iban.hashCode()
        result = 31 * result + note.hashCode()
        return result
    }

    /**
     * Null fields print as the word null.
     */
    override fun toString(): String {
        return "ContactAttributes(kind=$kind, name=$name, organization=$organization, street=$street, city=$city, zip=$zip, country=$country, email=$email, phone=$phone, iban=$iban, note=$note)"
    }
}
