/*
 * Feeds the payment screen as a list of typed rows. Each Row subclass wraps the data for one kind
 * of row. getItemViewType maps a row to a PaymentAdapterRowType and reports that enum's ordinal.
 * getRowTypes returns every value of the enum in declaration order, which is the order the
 * ordinals index. updateItems replaces the whole list at once.
 */
package app.payment

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphReserveItem
import sk.rentano.slovenskaposta.data.resultBodies.VatType
import sk.rentano.slovenskaposta.screens.payment.fragments.payment.adapters.PaymentAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

/**
 * Silences the lint warning about notifyDataSetChanged, which updateItems calls, for the whole
 * class.
 */
@SuppressLint("NotifyDataSetChanged")
class PaymentAdapter(handler: PaymentHandler) :
        BaseListAdapter<PaymentAdapter.Row, PaymentHandler, PaymentAdapterRowType>(handler = handler) {

    /**
     * Because Row is sealed, the when in getItemViewType must cover every subclass. A new row kind
     * needs its own branch and a matching PaymentAdapterRowType entry.
     */
    sealed class Row {

        class SpaceRow(private val spaceSize: SpaceSize) : Row() {

            fun getSpaceSize(): SpaceSize = spaceSize

        }

        class PaymentInfoRow(private val info: String, private val amount: AmountResultBody) : Row() {

            fun getInfo(): String = info
            fun getAmount(): AmountResultBody = amount

        }

        class PaymentPriceRow(private val amount: AmountResultBody, private val vat: VatType) : Row() {

            fun getAmount(): AmountResultBody = amount

            fun getVat(): VatType = vat

        }

        class PaymentReserveRow(private val ephReserveItem: EphReserveItem) : Row() {

            fun getReserveItem(): EphReserveItem = ephReserveItem

        }

        class CaptionRow(private val value: Int) : Row() {

            fun getValue(): Int = value

        }

        class DelimiterMarginRow : Row()

    }

    override fun getRowTypes(): Array<PaymentAdapterRowType> = PaymentAdapterRowType.values()

    /**
     * For example, a CaptionRow yields CAPTION.ordinal, its position in the enum declaration.
     * Reordering PaymentAdapterRowType therefore changes the view type numbers.
     */
    override fun getItemViewType(position: Int): Int =
            when (items[position]) {
                is Row.SpaceRow -> PaymentAdapterRowType.SPACE
                is Row.PaymentInfoRow -> PaymentAdapterRowType.PAYMENT_INFO
                is Row.PaymentPriceRow -> PaymentAdapterRowType.PAYMENT_PRICE
                is Row.PaymentReserveRow -> PaymentAdapterRowType.PAYMENT_RESERVE
                is Row.CaptionRow -> PaymentAdapterRowType.CAPTION
                is Row.DelimiterMarginRow -> PaymentAdapterRowType.DELIMITER_MARGIN
            }.ordinal

    /**
     * Replaces the whole list and redraws every row, with no diffing or item animations. newItems'
     * elements are copied into items, so later changes to the passed list are not seen.
     */
    fun updateItems(newItems: List<Row>) {

        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()

    }

}
