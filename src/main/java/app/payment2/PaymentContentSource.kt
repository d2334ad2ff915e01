/*
 * Feeds a payment screen from three live values. Each change to the prepaid sheet, the reserved
 * item or the button-loading flag is copied into the shared PaymentContentModel and followed by
 * notifyChanged. A PaymentModel is built once both the sheet and the item are present.
 */
package app.payment2

import androidx.lifecycle.MutableLiveData
import app.base.ContentViewModel
import sk.rentano.slovenskaposta.data.resultBodies.EphReserveItem
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetPrepaid
import sk.rentano.slovenskaposta.screens.payment.fragments.payment.content.models.PaymentContentModel
import sk.rentano.slovenskaposta.screens.payment.fragments.payment.content.models.PaymentModel

class PaymentContentSource(
    private val model: PaymentContentModel,
    private val ephSheetPrepaid: MutableLiveData<EphSheetPrepaid>,
    private val ephReserveItem: MutableLiveData<EphReserveItem>,
    private val confirmationButtonLoading: MutableLiveData<Boolean>
) : ContentViewModel<PaymentContentModel, PaymentModel>(model) {

    override fun hasContent(): Boolean = (model.ephSheetPrepaid != null) && (model.ephReserveItem != null)

    /**
     * Registers each value as a source of liveData, so its callback runs whenever that value
     * changes while liveData is observed.
     */
    override fun observeSources() {
        liveData.addSource(ephSheetPrepaid) { onPrepaidChanged(it) }
        liveData.addSource(ephReserveItem) { onReserveChanged(it) }
        liveData.addSource(confirmationButtonLoading) { onConfirmationChanged(it) }
    }

    private fun onPrepaidChanged(data: EphSheetPrepaid) {
        model.ephSheetPrepaid = data
        notifyChanged()
    }

    private fun onReserveChanged(data: EphReserveItem) {
        model.ephReserveItem = data
        notifyChanged()
    }

    private fun onConfirmationChanged(data: Boolean) {
        model.confirmationButtonLoading = data
        notifyChanged()
    }

    override fun buildDetailModel() =
        if (model.ephSheetPrepaid != null && model.ephReserveItem != null) {
            // Passes the loading LiveData object itself, not the Boolean stored in the model. The
            // !! calls come after the null checks just above, and if either value is missing the
            // result is null.
            PaymentModel(model.ephSheetPrepaid!!, model.ephReserveItem!!, confirmationButtonLoading)
        } else null

}
