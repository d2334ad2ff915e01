/*
 * Carries a nullable list of service strings for parcel change redirects.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import java.io.Serializable

data class GetParcelChangeRedirectSettingsResultBody (
    val services: List<String>?
) : Serializable
