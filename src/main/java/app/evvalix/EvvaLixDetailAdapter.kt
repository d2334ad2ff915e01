package app.evvalix

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphClaimResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphParcelHintResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.screens.evvaLixDetail.fragments.evvaLixDetail.adapters.EvvaLixDetailAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.shipment.HistoryEvent
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView

@SuppressLint("NotifyDataSetChanged")
class EvvaLixDetailAdapter(
        handler: EvvaLixDetailHandler
) : BaseListAdapter<EvvaLixDetailAdapter.EvvaLixDetailRow, EvvaLixDetailHandler, EvvaLixDetailAdapterRowType>(handler) {

    /**
     * Each subclass maps to exactly one view type in getItemViewType. The list order given to
     * submitItems is the display order.
     */
    sealed class EvvaLixDetailRow {
        class HeaderRow(val ephShipment: EphShipmentResultBody, val postOffice: PostOfficeModel?) : EvvaLixDetailRow()
        class SummaryRow(val ephShipment: EphShipmentResultBody) : EvvaLixDetailRow()
        class OnlinePaymentRow(val shipmentId: String, val productCategory: String, val ephSheet: EphSheetResultBody) : EvvaLixDetailRow()
        class ExpirationDateRow(val expirationDate: List<Int>) : EvvaLixDetailRow()
        class HistoryRow(val history: MutableList<HistoryEvent>) : EvvaLixDetailRow()
        class ReclamationRow(val claims: List<EphClaimResultBody>) : EvvaLixDetailRow()
        class PriceRow(val ephSheet: EphSheetResultBody, val amount: AmountResultBody?) : EvvaLixDetailRow()
        class InfoRow(val hint: EphParcelHintResultBody) : EvvaLixDetailRow()

        class BarcodeRow(val type: Int, val barcode: String) : EvvaLixDetailRow()
        class BusinessCodeRow(val businessCode: String, val isShipped: Boolean) : EvvaLixDetailRow()
        class ContactRow(val type: ShipmentContactView.ContactType, val contact: ContactResultBody) : EvvaLixDetailRow()

        /**
         * Both fields may be null and reach the view unchanged.
         */
        class EvvaLixEphInfoRow(val parcelInfo: String?, val ephSheet: EphSheetResultBody?) : EvvaLixDetailRow()

        /**
         * LoadingRow and DelimiterRow carry no fields. Only their type matters to the adapter.
         */
        class LoadingRow : EvvaLixDetailRow()
        class ButtonRow(val type: ButtonView.ButtonType, val isLoading: Boolean) : EvvaLixDetailRow()

        class SpaceRow(val spaceSize: SpaceSize) : EvvaLixDetailRow()
        class DelimiterRow : EvvaLixDetailRow()
    }

    /**
     * The order of values() fixes each row type's ordinal, which getItemViewType returns as the
     * view type id.
     */
    override fun getRowTypes() = EvvaLixDetailAdapterRowType.values()

    /**
     * Clears and then refills the list, so old and new rows are never shown together. Every row is
     * rebound after each call.
     */
    fun submitItems(newItems: List<EvvaLixDetailRow>) {
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    /**
     * The when is exhaustive over the sealed class, so a new row subclass will not compile until
     * it is mapped here. Branch order does not matter because the subclasses do not inherit from
     * one another.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is EvvaLixDetailRow.HeaderRow -> EvvaLixDetailAdapterRowType.SENT_SHIPMENT_HEADER.ordinal
            is EvvaLixDetailRow.OnlinePaymentRow -> EvvaLixDetailAdapterRowType.SENT_SHIPMENT_ONLINE_PAYMENT.ordinal
            is EvvaLixDetailRow.ContactRow -> EvvaLixDetailAdapterRowType.SHIPMENT_CONTACT.ordinal
            is EvvaLixDetailRow.BusinessCodeRow -> EvvaLixDetailAdapterRowType.SHIPMENT_BUSINESS_CODE.ordinal
            is EvvaLixDetailRow.InfoRow -> EvvaLixDetailAdapterRowType.SENT_SHIPMENT_INFO.ordinal
            is EvvaLixDetailRow.BarcodeRow -> EvvaLixDetailAdapterRowType.SHIPMENT_BARCODE.ordinal
            is EvvaLixDetailRow.EvvaLixEphInfoRow -> EvvaLixDetailAdapterRowType.SENT_SHIPMENT_EPH_INFO.ordinal
            is EvvaLixDetailRow.SummaryRow -> EvvaLixDetailAdapterRowType.SENT_SHIPMENT_SUMMARY.ordinal
            is EvvaLixDetailRow.PriceRow -> EvvaLixDetailAdapterRowType.SENT_SHIPMENT_PRICE.ordinal
            is EvvaLixDetailRow.ExpirationDateRow -> EvvaLixDetailAdapterRowType.SENT_SHIPMENT_EXPIRATION_DATE.ordinal
            is EvvaLixDetailRow.ReclamationRow -> EvvaLixDetailAdapterRowType.SENT_SHIPMENT_RECLAMATION.ordinal
            is EvvaLixDetailRow.HistoryRow -> EvvaLixDetailAdapterRowType.SENT_SHIPMENT_HISTORY.ordinal
            is EvvaLixDetailRow.ButtonRow -> EvvaLixDetailAdapterRowType.BUTTON.ordinal
            is EvvaLixDetailRow.LoadingRow -> EvvaLixDetailAdapterRowType.LOADING.ordinal
            is EvvaLixDetailRow.SpaceRow -> EvvaLixDetailAdapterRowType.SPACE.ordinal
            is EvvaLixDetailRow.DelimiterRow -> EvvaLixDetailAdapterRowType.DELIMITER.ordinal
        }
    }

}
