/*
 * Mutable, serializable contact form data whose country defaults to the Slovak code, converted
 * into a ContactResultBody for a given contact kind.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel

data class Contact(
    var name: String? = null,
    var organization: String? = null,
    var street: String? = null,
    var city: String? = null,
    var zip: String? = null,
    var countryCode: String? = Country.SK.countryCode,
    var email: String? = null,
    var phoneNumber: String? = null,
    var iban: String? = null,
    var note: String? = null,
    var postOfficeId: String? = null,
    var postOffice: PostOfficeModel? = null
): Serializable {
    /**
     * Passes an empty string as the first argument, maps countryCode to country and phoneNumber to
     * phone, and carries neither postOfficeId nor postOffice over.
     */
    fun toResultBody(contactKind: ContactKind): ContactResultBody {
        return ContactResultBody(
                "",
                kind = contactKind.kind,
                name = name,
                organization = organization,
                street = street,
                city = city,
                zip = zip,
                country = countryCode,
                email = email,
                phone = phoneNumber,
                iban = iban,
                note = note
        )
    }
}
