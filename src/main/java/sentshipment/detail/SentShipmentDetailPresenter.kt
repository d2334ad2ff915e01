/*
 * Merges three live sources into one SentShipmentDetailModel for the detail screen: the loaded
 * sent shipment and the loading flags of the invoice and confirmation buttons. observeSources
 * registers each source on liveData. Every emission writes its value into the shared content model
 * and calls notifyChanged. buildDetailModel reads that same model, so the detail always reflects
 * the latest value of each source. Until a shipment has arrived, hasContent is false.
 */
package sentshipment.detail

import androidx.lifecycle.MutableLiveData
import app.base.ContentViewModel
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.content.models.SentShipmentDetailContentModel
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.content.models.SentShipmentDetailModel

class SentShipmentDetailPresenter(
  private val model: SentShipmentDetailContentModel,
  private val ephShipment: MutableLiveData<EphShipmentResultBody?>,
  private val invoiceButtonLoading: MutableLiveData<Boolean>,
  private val confirmationButtonLoading: MutableLiveData<Boolean>,
) : ContentViewModel<SentShipmentDetailContentModel, SentShipmentDetailModel>(model) {

  override fun hasContent(): Boolean {
    return model.ephShipment != null
  }

  override fun observeSources() {
    liveData.addSource(invoiceButtonLoading) { isLoading ->
      model.invoiceButtonLoading = isLoading
      notifyChanged()
    }
    liveData.addSource(confirmationButtonLoading) { isLoading ->
      model.confirmationButtonLoading = isLoading
      notifyChanged()
    }
    liveData.addSource(ephShipment) { result ->
      model.ephShipment = result
      notifyChanged()
    }
  }

  override fun buildDetailModel(): SentShipmentDetailModel? {
    // With no shipment the result is null even if a button flag is set, which matches hasContent.
    val shipment = model.ephShipment ?: return null
    return SentShipmentDetailModel(
      shipment,
      model.invoiceButtonLoading,
      model.confirmationButtonLoading,
    )
  }

}
