package selectcountry.list

import sk.rentano.slovenskaposta.data.models.SelectCountry

/**
 * Receives the country tapped in the country list.
 */
interface SelectCountryHandler {
    fun onCountryClicked(country: SelectCountry)
}
