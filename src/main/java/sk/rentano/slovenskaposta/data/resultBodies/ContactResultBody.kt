/*
 * Gson-mapped contact record in which only id and kind are non-null, plus getters that build
 * display strings. Each getter recomputes from the current fields. Zip and city are joined by a
 * space, and the street goes before them with a comma or a line break. A country name from
 * ResourceHelper is added only for a code other than Slovakia's.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import sk.rentano.slovenskaposta.data.models.Country
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.helpers.ResourceHelper

data class ContactResultBody(
    @SerializedName("id") val id: String,
    @SerializedName("kind") val kind: String,
    @SerializedName("name") val name: String?,
    @SerializedName("organization") val organization: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("iban") val iban: String?,
    @SerializedName("note") val note: String?
) : BaseResultBody() {

    /**
     * Joins street, then zip and city, then country, skipping empty parts: street "Street 1", zip
     * "12345" and city "Town" with a null or Slovak country give "Street 1, 12345 Town". With no
     * street, zip or city but a foreign country, only the country name is left.
     */
    val contactAddress: String? get() {
        val zip: String? = this.zip
        val city: String? = this.city

        var address: String? = if (!zip.isNullOrEmpty() && !city.isNullOrEmpty()) {
            "$zip $city"
        } else if (!zip.isNullOrEmpty()) {
            zip
        } else {
            city
        }

        val street: String? = this.street

        address = if (!street.isNullOrEmpty() && !address.isNullOrEmpty()) {
            "$street, $address"
        } else if (!street.isNullOrEmpty()) {
            street
        } else {
            address
        }

        val country: String? = this.country

        return if (country != null && country != Country.SK.countryCode) {
            address = if (!address.isNullOrEmpty()) {
                "$address, ${ResourceHelper.getCountryName(country)}"
            } else {
                ResourceHelper.getCountryName(country)
            }

            address
        } else {
            address
        }
    }

    val contactCountryIfNotSK: String? get() {
        val country: String? = this.country

        // Checks with Country.isSlovakCode instead of comparing with the SK code, and gives null
        // when the country is missing.
        return if (country != null && !Country.isSlovakCode(country)) {
            ResourceHelper.getCountryName(country)
        } else {
            null
        }
    }

    /**
     * Puts name and organization on separate lines when both are set, otherwise returns whichever
     * is non-empty; if neither is, the organization value is returned as it stands.
     */
    val contactNameLongVersion: String? get() {
        val contactName: String? = this.name
        val contactOrganization: String? = this.organization

        return if (!contactName.isNullOrEmpty() && !contactOrganization.isNullOrEmpty()) {
            "$contactName\n$contactOrganization"
        } else if (!contactName.isNullOrEmpty()) {
            contactName
        } else {
            contactOrganization
        }
    }

    /**
     * Makes the same choice as the long version, but joins both values with a comma on one line.
     */
    val contactNameShortVersion: String? get() {
        val contactName: String? = this.name
        val contactOrganization: String? = this.organization

        return if (!contactName.isNullOrEmpty() && !contactOrganization.isNullOrEmpty()) {
            "$contactName, $contactOrganization"
        } else if (!contactName.isNullOrEmpty()) {
            contactName
        } else {
            contactOrganization
        }
    }

    /**
     * Without a model, returns this contact's zip and city, or null when both are empty; a model
     * replaces both with its own zip and delivery city.
     */
    fun getContactZipCity(model: PostOfficeModel? = null): String? {
        if (model == null) {
            val zip: String? = this.zip
            val city: String? = this.city

            return if (!zip.isNullOrEmpty() && !city.isNullOrEmpty()) {
                "$zip $city"
            } else if (!zip.isNullOrEmpty()) {
                zip
            } else if (!city.isNullOrEmpty()) {
                city
            } else {
                null
            }
        } else {
            // A null delivery city leaves a trailing space, as in "12345 ".
            return "${model.zip} ${model.deliveryCity ?: ""}"
        }
    }

    /**
     * Always returns text: a null zip or city becomes empty, so a contact with neither still has a
     * single space after any street line.
     */
    val shipmentSenderAddress: String get() {
        var address: String = StringBuilder().run {
            // The line break follows the street only when a street is set
            this.append(street?.let { "$it\n" } ?: "")
            this.append("${zip ?: ""} ${city ?: ""}")
            val country = this@ContactResultBody.country

            if (country != null && country != Country.SK.countryCode) {
                this.append(", ")
                this.append(ResourceHelper.getCountryName(country))
            }

            this
        }.toString()

        return address
    }

    /**
     * A missing country counts as Slovakia.
     */
    val isSlovakCountrySelected: Boolean get() {
        val country: String? = this.country

        return country == null || country == Country.SK.countryCode
    }
}
