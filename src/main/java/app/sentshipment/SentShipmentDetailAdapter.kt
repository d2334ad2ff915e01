/*
 * Feeds the sent shipment detail list. Each entry is a SentShipmentDetailRow subclass,
 * getItemViewType maps it to the ordinal of its SentShipmentDetailAdapterRowType, and getRowTypes
 * gives BaseListAdapter the enum's values in declaration order. submitItems replaces the whole
 * list and redraws it, and the handler passed in is the one the view holders call, as with
 * onBusinessCodeToggled and onButtonClick.
 */
package app.sentshipment

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphClaimResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphParcelHintResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.adapters.SentShipmentDetailAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.shipment.HistoryEvent
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView

/**
 * The suppression covers the full-list notifyDataSetChanged in submitItems.
 */
@SuppressLint("NotifyDataSetChanged")
class SentShipmentDetailAdapter(
        handler: SentShipmentDetailHandler
) : BaseListAdapter<SentShipmentDetailAdapter.SentShipmentDetailRow, SentShipmentDetailHandler, SentShipmentDetailAdapterRowType>(handler) {

    /**
     * A closed set of row kinds: since getItemViewType's when is an expression, a new subclass
     * does not compile until it gets a branch and an enum constant.
     */
    sealed class SentShipmentDetailRow {
        /**
         * postOffice may be null, so the header can be built without post office data.
         */
        class HeaderRow(val ephShipment: EphShipmentResultBody, val postOffice: PostOfficeModel?) : SentShipmentDetailRow()
        class SummaryRow(val ephShipment: EphShipmentResultBody) : SentShipmentDetailRow()
        /**
         * Carries the shipment id and product category next to the sheet the payment row shows.
         */
        class OnlinePaymentRow(val shipmentId: String, val productCategory: String, val ephSheet: EphSheetResultBody) : SentShipmentDetailRow()
        /**
         * The expiration date arrives as a list of Int values, not as a date object.
         */
        class ExpirationDateRow(val expirationDate: List<Int>) : SentShipmentDetailRow()
        class HistoryRow(val history: MutableList<HistoryEvent>) : SentShipmentDetailRow()
        /**
         * Holds all claims of the shipment in one row rather than one row per claim.
         */
        class ReclamationRow(val claims: List<EphClaimResultBody>) : SentShipmentDetailRow()
        /**
         * amount may be null, so a price row can exist without an amount.
         */
        class PriceRow(val ephSheet: EphSheetResultBody, val amount: AmountResultBody?) : SentShipmentDetailRow()
        class InfoRow(val hint: EphParcelHintResultBody) : SentShipmentDetailRow()

        class BarcodeRow(val type: Int, val barcode: String) : SentShipmentDetailRow()
        /**
         * isShipped becomes the initial opened state of the business code widget, and toggles go
         * to the handler's onBusinessCodeToggled.
         */
        class BusinessCodeRow(val businessCode: String, val isShipped: Boolean) : SentShipmentDetailRow()
        class ContactRow(val type: ShipmentContactView.ContactType, val contact: ContactResultBody) : SentShipmentDetailRow()

        /**
         * Both fields are nullable, so this row can be built even when the parcel info or the
         * sheet is missing.
         */
        class SentShipmentEphInfoRow(val parcelInfo: String?, val ephSheet: EphSheetResultBody?) : SentShipmentDetailRow()

        /**
         * Carries no data; it only selects the LOADING row type.
         */
        class LoadingRow : SentShipmentDetailRow()
        /**
         * isLoading is handed to setupLoading on bind, so changing the spinner takes a new list
         * with a new ButtonRow passed to submitItems.
         */
        class ButtonRow(val type: ButtonView.ButtonType, val isLoading: Boolean) : SentShipmentDetailRow()

        /**
         * spaceSize is the only data of a gap row.
         */
        class SpaceRow(val spaceSize: SpaceSize) : SentShipmentDetailRow()
        class DelimiterRow : SentShipmentDetailRow()
    }

    /**
     * values() lists the constants in declaration order, so the constant at index n is the one
     * whose ordinal getItemViewType returns as n.
     */
    override fun getRowTypes() = SentShipmentDetailAdapterRowType.values()

    /**
     * The only way to change the rows: it clears and refills the list, then rebinds every visible
     * row without diffing, so even one changed row redraws the whole list; an empty list leaves
     * none.
     */
    fun submitItems(newItems: List<SentShipmentDetailRow>) {
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    /**
     * Example: items [HeaderRow, SpaceRow] give position 0 the ordinal of SENT_SHIPMENT_HEADER and
     * position 1 that of SPACE; branch order does not matter, as each row matches only its own
     * subclass.
     */
    override fun getItemViewType(position: Int): Int {
        // position must lie within items, or the list lookup throws.
        return when (items[position]) {
            is SentShipmentDetailRow.HeaderRow -> SentShipmentDetailAdapterRowType.SENT_SHIPMENT_HEADER.ordinal
            is SentShipmentDetailRow.OnlinePaymentRow -> SentShipmentDetailAdapterRowType.SENT_SHIPMENT_ONLINE_PAYMENT.ordinal
            is SentShipmentDetailRow.ContactRow -> SentShipmentDetailAdapterRowType.SHIPMENT_CONTACT.ordinal
            is SentShipmentDetailRow.BusinessCodeRow -> SentShipmentDetailAdapterRowType.SHIPMENT_BUSINESS_CODE.ordinal
            is SentShipmentDetailRow.InfoRow -> SentShipmentDetailAdapterRowType.SENT_SHIPMENT_INFO.ordinal
            is SentShipmentDetailRow.BarcodeRow -> SentShipmentDetailAdapterRowType.SHIPMENT_BARCODE.ordinal
            is SentShipmentDetailRow.SentShipmentEphInfoRow -> SentShipmentDetailAdapterRowType.SENT_SHIPMENT_EPH_INFO.ordinal
            is SentShipmentDetailRow.SummaryRow -> SentShipmentDetailAdapterRowType.SENT_SHIPMENT_SUMMARY.ordinal
            is SentShipmentDetailRow.PriceRow -> SentShipmentDetailAdapterRowType.SENT_SHIPMENT_PRICE.ordinal
            is SentShipmentDetailRow.ExpirationDateRow -> SentShipmentDetailAdapterRowType.SENT_SHIPMENT_EXPIRATION_DATE.ordinal
            is SentShipmentDetailRow.ReclamationRow -> SentShipmentDetailAdapterRowType.SENT_SHIPMENT_RECLAMATION.ordinal
            is SentShipmentDetailRow.HistoryRow -> SentShipmentDetailAdapterRowType.SENT_SHIPMENT_HISTORY.ordinal
            is SentShipmentDetailRow.ButtonRow -> SentShipmentDetailAdapterRowType.BUTTON.ordinal
            is SentShipmentDetailRow.LoadingRow -> SentShipmentDetailAdapterRowType.LOADING.ordinal
            is SentShipmentDetailRow.SpaceRow -> SentShipmentDetailAdapterRowType.SPACE.ordinal
            is SentShipmentDetailRow.DelimiterRow -> SentShipmentDetailAdapterRowType.DELIMITER.ordinal
        }
    }

}
