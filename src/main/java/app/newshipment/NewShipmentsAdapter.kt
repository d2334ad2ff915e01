/*
 * Feeds the new shipment screen's list: callers build a list of NewShipmentsAdapterRow values and
 * hand it to submitItems, which replaces the items and redraws everything. Each row subclass maps
 * to one NewShipmentsAdapterRowType constant through getItemViewType, which uses the constant's
 * ordinal as the view type, and getRowTypes hands all constants to BaseListAdapter. Rows carry
 * only the data their view holder needs; holders such as LabelInputViewHolder read these fields in
 * bind and send user input to the NewShipmentHandler.
 */
package app.newshipment

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import app.base.BaseListAdapter
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow
import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField
import sk.rentano.slovenskaposta.screens.newShipment.adapters.NewShipmentsAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.dropDown.ExposedDropdownInputView
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.DeliveryCashError
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSwitchView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.SizeError
import sk.rentano.slovenskaposta.widgets.shipments.shipment.ShipmentContactView
import sk.rentano.slovenskaposta.database.models.PostOfficeModel

/**
 * The notifyDataSetChanged call in submitItems raises this lint warning; the suppression keeps the
 * full redraw without diffing.
 */
@SuppressLint("NotifyDataSetChanged")
class NewShipmentsAdapter(handler: NewShipmentHandler) :
    BaseListAdapter<
            NewShipmentsAdapterRow,
            NewShipmentHandler,
            NewShipmentsAdapterRowType
            >(handler) {


    // Swaps the whole row list: an empty list leaves nothing shown, and every visible row is
    // rebound, so each view holder rebuilds its listeners from the new rows.
    fun submitItems(newItems: List<NewShipmentsAdapterRow>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    // Returns the ordinal of the matching row type; for example, a TitleRow gives
    // NewShipmentsAdapterRowType.TITLE.ordinal. The when is exhaustive over the sealed class, so a
    // new row subclass fails to compile until it gets a branch here. position must lie within
    // items, since the list is indexed directly.
    override fun getItemViewType(position: Int): Int {
        return when (val row = items[position]) {
            is NewShipmentsAdapterRow.HeadlineRow -> {
                NewShipmentsAdapterRowType.HEADLINE.ordinal
            }

            is NewShipmentsAdapterRow.TitleRow -> {
                NewShipmentsAdapterRowType.TITLE.ordinal
            }

            is NewShipmentsAdapterRow.CaptionRow -> {
                NewShipmentsAdapterRowType.CAPTION.ordinal
            }

            is NewShipmentsAdapterRow.LabelInputRow -> {
                NewShipmentsAdapterRowType.LABEL_INPUT.ordinal
            }

            is NewShipmentsAdapterRow.LabelDecimalInputRow -> {
                NewShipmentsAdapterRowType.LABEL_DECIMAL_INPUT.ordinal
            }

            is NewShipmentsAdapterRow.ExposedDropdownRow -> {
                NewShipmentsAdapterRowType.EXPOSED_DROPDOWN_INPUT.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentSenderRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_SENDER.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentPaymentRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_PAYMENT.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentDeliveryRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_DELIVERY.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentSwitchRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_SWITCH.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentSizeRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_SIZE.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentDeliveryCashRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_DELIVERY_CASH.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentKindRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_KIND.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentContactRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_CONTACT.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentSummaryRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_SUMMARY.ordinal
            }

            is NewShipmentsAdapterRow.ShipmentPriceRow -> {
                NewShipmentsAdapterRowType.SHIPMENT_PRICE.ordinal
            }

            is NewShipmentsAdapterRow.LoadingRow -> {
                NewShipmentsAdapterRowType.LOADING.ordinal
            }

            is NewShipmentsAdapterRow.SpaceRow -> {
                NewShipmentsAdapterRowType.SPACE.ordinal
            }

            is NewShipmentsAdapterRow.DelimiterRow -> {
                NewShipmentsAdapterRowType.DELIMITER.ordinal
            }
        }
    }

    // values() lists constants in ordinal order, so index i of this array is the type behind view
    // type i; reordering the enum changes every view type number but keeps the two in step.
    override fun getRowTypes(): Array<NewShipmentsAdapterRowType> {
        return NewShipmentsAdapterRowType.values()
    }

    /**
     * Rows shown in the new shipment list
     */
    sealed class NewShipmentsAdapterRow {

        /**
         * Headline, title and caption rows hold only a string resource id, which
         * HeadlineViewHolder and CaptionViewHolder pass to setText.
         */
        class HeadlineRow(@StringRes val headlineResId: Int) : NewShipmentsAdapterRow()

        class TitleRow(@StringRes val titleResId: Int) : NewShipmentsAdapterRow()

        class CaptionRow(@StringRes val labelResId: Int) : NewShipmentsAdapterRow()

        class LabelInputRow(
            inputField: LabelInputField,
            errorField: ErrorField
        ) : NewShipmentsAdapterRow() {

            /**
             * Both fields are assigned at construction, so LabelInputViewHolder.bind can read
             * both.
             */
            var inputField: LabelInputField = inputField
            var errorField: ErrorField = errorField
        }

        /**
         * Same data as LabelInputRow but read-only; the shown value is not stored here and is
         * fetched from the handler by field.
         */
        class LabelDecimalInputRow(
            val inputField: LabelInputField,
            val errorField: ErrorField
        ) : NewShipmentsAdapterRow()

        /**
         * values and selectedItem are limited to DropDownDoubleItem, so every item these rows
         * offer carries a double value; selectedItem and hint may be null and go to the dropdown
         * as they are.
         */
        class ExposedDropdownRow(
            val inputFieldType: ExposedDropdownInputView.InputFieldType,
            val values: List<ExposedDropdownInputView.DropDownDoubleItem>,
            val selectedItem: ExposedDropdownInputView.DropDownDoubleItem?,
            val hint: String?
        ) : NewShipmentsAdapterRow()

        /**
         * postOffice defaults to null, so a row can be built from a contact type and a contact
         * alone.
         */
        class ShipmentContactRow(
            val contactType: ShipmentContactView.ContactType,
            val contact: ContactResultBody,
            val postOffice: PostOfficeModel? = null
        ) : NewShipmentsAdapterRow()

        class ShipmentSenderRow(val contact: ContactResultBody) : NewShipmentsAdapterRow()

        class ShipmentPaymentRow(val ephPaymentType: EphPaymentType) : NewShipmentsAdapterRow()

        class ShipmentDeliveryRow(val deliveryType: ShipmentDeliveryType) :
            NewShipmentsAdapterRow()

        class ShipmentSwitchRow(
            val switchType: NewShipmentSwitchView.ShipmentSwitchType,
            val enabled: Boolean
        ) : NewShipmentsAdapterRow()

        /**
         * width, length and height may each be null; sizeError travels with them, so one row holds
         * both the values and their validation state.
         */
        class ShipmentSizeRow(
            val width: Double?,
            val length: Double?,
            val height: Double?,
            val sizeError: SizeError
        ) : NewShipmentsAdapterRow()

        /**
         * Bundles the validation result, codType, optional cashAmount, reference and note, the
         * matching error state and whether cash is enabled, so the row can be redrawn from its own
         * fields.
         */
        class ShipmentDeliveryCashRow(
            val validateEphShipment: ValidateEphShipmentResultBody,
            val codType: CodType,
            val cashAmount: Double?,
            val reference: String?,
            val note: String?,
            val deliveryCashError: DeliveryCashError,
            val cashEnabled: Boolean,
            val properties: Properties
        ) : NewShipmentsAdapterRow()

        class ShipmentKindRow(
            val product: EphShipmentProduct,
            val properties: Properties,
            val services: Services
        ) : NewShipmentsAdapterRow()

        class ShipmentSummaryRow(
            val product: EphShipmentProduct,
            val properties: Properties,
            val services: Services
        ) : NewShipmentsAdapterRow()

        class ShipmentPriceRow(
            val product: EphShipmentProduct,
            val ephPaymentType: EphPaymentType
        ) : NewShipmentsAdapterRow()

        /**
         * LoadingRow and DelimiterRow carry no data, so their view holders' bind methods have
         * nothing to set.
         */
        class LoadingRow : NewShipmentsAdapterRow()

        class SpaceRow(val spaceSize: SpaceSize) : NewShipmentsAdapterRow()

        class DelimiterRow : NewShipmentsAdapterRow()
    }
}
