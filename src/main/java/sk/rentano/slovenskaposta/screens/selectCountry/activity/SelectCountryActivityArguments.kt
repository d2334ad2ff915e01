/*
 * Serializable launch extras: the codes to list, the preselected country, and whether the abroad
 * dialog may show.
 */
package sk.rentano.slovenskaposta.screens.selectCountry.activity

import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.SelectCountry

data class SelectCountryActivityArguments(
    val countryCodes: List<String>,
    val selectedCountry: SelectCountry,
    val showAbroadDialogIfNeeded: Boolean
) : Serializable
