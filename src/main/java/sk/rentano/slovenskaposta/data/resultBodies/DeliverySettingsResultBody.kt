/*
 * Serializable holder for nested integer lists, left null when "dates" is absent.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import java.io.Serializable

data class DeliverySettingsResultBody(
    val dates: List<List<Int>>?
): Serializable
