/*
 * Single-method callback that receives the selected EphReserveItem.
 */
package app.payment

import sk.rentano.slovenskaposta.data.resultBodies.EphReserveItem

interface PaymentHandler {
    fun onReserveItemSelected(ephReserveItem: EphReserveItem)
}
