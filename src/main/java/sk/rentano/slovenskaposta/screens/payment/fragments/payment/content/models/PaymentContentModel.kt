/*
 * Mutable, serializable state holding a prepaid sheet and a reserve item, both null by default,
 * plus a confirmation-button loading flag that defaults to false.
 */
package sk.rentano.slovenskaposta.screens.payment.fragments.payment.content.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphReserveItem
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetPrepaid

data class PaymentContentModel(
    var ephSheetPrepaid: EphSheetPrepaid? = null,
    var ephReserveItem: EphReserveItem? = null,
    var confirmationButtonLoading: Boolean = false
) : Serializable
