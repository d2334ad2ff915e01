/*
 * Backs the shipment detail list. Callers build a list of Row objects and pass it to replaceItems,
 * which swaps the whole list in. getItemViewType then maps each Row subclass to the ordinal of its
 * matching row type, the view type RecyclerView uses when creating holders. Because Row is sealed
 * and the when is used as a return value, every subclass needs a branch there or the code does not
 * compile.
 */
package app.shipmentdetail.rows

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.screens.shipmentDetail.fragments.shipmentDetail.adapters.ShipmentDetailAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.shipment.HistoryEvent

class ShipmentDetailAdapter(handler: ShipmentDetailRowHandler):
    BaseListAdapter<ShipmentDetailAdapter.Row, ShipmentDetailRowHandler, ShipmentDetailAdapterRowType>(handler) {

    /**
     * Returns the enum constants in declaration order, so index n of this array is the type with
     * ordinal n, the same number getItemViewType returns.
     */
    override fun getRowTypes(): Array<ShipmentDetailAdapterRowType> {
        return ShipmentDetailAdapterRowType.values()
    }

    /**
     * The lint check is suppressed because the whole list is replaced with no diffing, so every
     * position may change and all visible rows are rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: List<Row>) {
        // Clearing before adding leaves exactly newItems in the adapter, and an empty list leaves
        // it empty. The elements are copied into the adapter's own list, so later changes to the
        // passed list are not seen.
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * For example, a SpaceRowItem at position 3 yields SPACE.ordinal. A position outside the list
     * throws from the list lookup.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Row.HeaderRow -> ShipmentDetailAdapterRowType.HEADER.ordinal
            is Row.PostInfoRow -> ShipmentDetailAdapterRowType.POST_INFO.ordinal
            is Row.BBoxPinRow -> ShipmentDetailAdapterRowType.B_BOX_PIN.ordinal
            is Row.CustomsProcedureRow -> ShipmentDetailAdapterRowType.CUSTOMS_PROCEDURE.ordinal
            is Row.NoInfoRow -> ShipmentDetailAdapterRowType.NO_INFO.ordinal
            is Row.SpaceRowItem -> ShipmentDetailAdapterRowType.SPACE.ordinal
            is Row.DelimiterRow -> ShipmentDetailAdapterRowType.DELIMITER.ordinal
            is Row.BarcodeRow -> ShipmentDetailAdapterRowType.BARCODE.ordinal
            is Row.ButtonRow -> ShipmentDetailAdapterRowType.BUTTON.ordinal
            is Row.HistoryEventsRow -> ShipmentDetailAdapterRowType.HISTORY_EVENTS.ordinal
            is Row.MessageRow -> ShipmentDetailAdapterRowType.MESSAGE.ordinal
            is Row.BarcodeWithDateRow -> ShipmentDetailAdapterRowType.BARCODE_WITH_DATE.ordinal
            is Row.ReceiverInfoRow -> ShipmentDetailAdapterRowType.RECEIVER_INFO.ordinal
            is Row.InfoRow -> ShipmentDetailAdapterRowType.INFO.ordinal
            is Row.SenderInfoRowItem -> ShipmentDetailAdapterRowType.SENDER_INFO.ordinal
            is Row.ActionsRow -> ShipmentDetailAdapterRowType.ACTIONS.ordinal
            is Row.ResendInfoRowItem -> ShipmentDetailAdapterRowType.RESEND_INFO.ordinal
        }
    }

    /**
     * Each subclass carries only the data its row view needs. The postOffice field in HeaderRow
     * and the dates field in BarcodeWithDateRow are nullable.
     */
    sealed class Row {
        class HeaderRow(val shipment: Shipment, val postOffice: PostOfficeModel?) :
            Row()
        class PostInfoRow(val postOfficeModel: PostOfficeModel) : Row()
        class BBoxPinRow(val bBoxPin: String) : Row()
        class CustomsProcedureRow(val shipment: Shipment) : Row()
        /**
         * NoInfoRow and DelimiterRow hold no data, so only their type decides what is shown.
         */
        class NoInfoRow: Row()
        class SpaceRowItem(val spaceSize: SpaceSize): Row()
        class DelimiterRow: Row()
        class BarcodeRow(val barcodeNumber: String): Row()
        class ButtonRow(val buttonType: ButtonView.ButtonType, val enabled: Boolean): Row()
        class HistoryEventsRow(val historyEvents: List<HistoryEvent>): Row()
        class MessageRow(val message: String): Row()
        class BarcodeWithDateRow(val barcodeNumber: String, val dates: List<Int>?): Row()
        class ReceiverInfoRow(val receiver: ContactResultBody): Row()
        class InfoRow(val shipment: Shipment): Row()
        class SenderInfoRowItem(val sender: ContactResultBody): Row()
        class ActionsRow(val shipmentId: String, val changes: List<String>): Row()
        class ResendInfoRowItem(val changes: List<ParcelChangeResultBody>): Row()
    }
}
