/*
 * Carries one nullable flag telling whether a parcel change attribute is optional.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import java.io.Serializable

data class GetParcelChangeAttributeSettingsResultBody (
    val optional: Boolean?
) : Serializable
