/*
 * Serializable slot whose date, from and till are integer lists and whose price is an
 * AmountResultBody.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import java.io.Serializable

data class DeliverySlotResultBody(
    val id: String,
    val date: List<Int>,
    val from: List<Int>,
    val till: List<Int>,
    val price: AmountResultBody,
    val available: Boolean
): Serializable
