/*
 * Describes a country option by its code and selection flag, and derives its display name and
 * whether it is Slovakia.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.ResourceHelper

data class SelectCountry(
    val countryCode: String,
    val isSelected: Boolean
) : Serializable {
    val countryName: String?
        get() = ResourceHelper.getCountryName(countryCode)

    val isSlovakia: Boolean
        get() = countryCode == Country.SK.countryCode
}
