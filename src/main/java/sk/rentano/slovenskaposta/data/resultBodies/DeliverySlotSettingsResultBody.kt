/*
 * Serializable wrapper holding the list of delivery slot entries.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import java.io.Serializable

data class DeliverySlotSettingsResultBody(
    val slots: List<DeliverySlotResultBody>
): Serializable
