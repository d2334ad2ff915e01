/*
 * Bundles a required prepaid sheet and reserve item with a confirmation-button loading flag kept
 * in MutableLiveData, so observers can follow its changes.
 */
package sk.rentano.slovenskaposta.screens.payment.fragments.payment.content.models

import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphReserveItem
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetPrepaid

data class PaymentModel(
    val ephSheetPrepaid: EphSheetPrepaid,
    val ephReserveItem: EphReserveItem,
    val confirmationButtonLoading: MutableLiveData<Boolean>
) : Serializable
