/*
 * Maps each kind of shipment detail row to the code that builds its view holder. A caller picks a
 * constant and calls createViewHolder with the parent view group and a ShipmentDetailRowHandler.
 * The constant inflates its own view binding and returns a holder that pairs that binding with the
 * handler, so every row built by one call site reports to the handler passed there. The viewType
 * argument is accepted, but no constant reads it. Each call builds a new binding and holder, and
 * nothing is cached.
 */
package sk.rentano.slovenskaposta.screens.shipmentDetail.fragments.shipmentDetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.ActionsBinding
import app.ui.binding.ButtonBinding
import app.ui.binding.CustomsProcedureStatusBinding
import app.ui.binding.HintTextBinding
import app.ui.binding.ReceivedShipmentBBoxPinBinding
import app.ui.binding.ReceivedShipmentBarcodeBinding
import app.ui.binding.ReceivedShipmentHeaderBinding
import app.ui.binding.ReceivedShipmentInfoBinding
import app.ui.binding.ReceivedShipmentPostInfoBinding
import app.ui.binding.ReceivedShipmentResendInfoBinding
import app.ui.binding.ShipmentBarcodeBinding
import app.ui.binding.ShipmentContactBinding
import app.ui.binding.ShipmentHistoryBinding
import app.ui.binding.SingleTextBinding
import app.ui.binding.SpaceBinding
import app.ui.binding.SpacerBinding
import app.shipmentdetail.rows.BBoxPinHolder
import app.shipmentdetail.rows.BarcodeHolder
import app.shipmentdetail.rows.BarcodeNumberHolder
import app.shipmentdetail.rows.ButtonHolder
import app.shipmentdetail.rows.CustomsProcedureHolder
import app.shipmentdetail.rows.EmptyStatusHolder
import app.shipmentdetail.rows.PlaceholderHolder
import app.shipmentdetail.rows.PostInfoHolder
import app.shipmentdetail.rows.ResendInfoRow
import app.shipmentdetail.rows.SenderInfoRow
import app.shipmentdetail.rows.ShipmentActionsHolder
import app.shipmentdetail.rows.ShipmentContactHolder
import app.shipmentdetail.rows.ShipmentDetailRowHandler
import app.shipmentdetail.rows.ShipmentHeaderHolder
import app.shipmentdetail.rows.ShipmentHistoryHolder
import app.shipmentdetail.rows.ShipmentInfoHolder
import app.shipmentdetail.rows.SpaceRow
import app.shipmentdetail.rows.TextHolder

enum class ShipmentDetailAdapterRowType : RowType<ShipmentDetailRowHandler> {
    /**
     * HEADER, like every constant, returns its holder typed only as BaseViewHolder<*, *, *>, so
     * callers cannot reach holder-specific members without a cast.
     */
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            // LayoutInflater.from(parent.context) uses the parent's context and theme. Passing
            // parent gives the root layout params of the parent's type, while attachToRoot false
            // leaves adding the view to the caller; every constant below follows this pattern.
            val binding = ReceivedShipmentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShipmentHeaderHolder(binding, handler)
        }
    },

    POST_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ReceivedShipmentPostInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PostInfoHolder(binding, handler)
        }
    },

    /**
     * No other constant inflates ReceivedShipmentBBoxPinBinding, so changes to that layout affect
     * only this row.
     */
    B_BOX_PIN {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ReceivedShipmentBBoxPinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BBoxPinHolder(binding, handler)
        }
    },

    /**
     * CustomsProcedureHolder must accept a CustomsProcedureStatusBinding; changing either side
     * needs the other kept in step.
     */
    CUSTOMS_PROCEDURE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = CustomsProcedureStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomsProcedureHolder(binding, handler)
        }
    },

    /**
     * The constant name and the holder name differ here, so search for PlaceholderHolder or
     * HintTextBinding when tracing this row.
     */
    NO_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = HintTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PlaceholderHolder(binding, handler)
        }
    },

    /**
     * ResendInfoRow is returned as a BaseViewHolder like the classes named Holder, so the caller
     * treats it the same way.
     */
    RESEND_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ReceivedShipmentResendInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ResendInfoRow(binding, handler)
        }
    },

    ACTIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ActionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShipmentActionsHolder(binding, handler)
        }
    },

    INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ReceivedShipmentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShipmentInfoHolder(binding, handler)
        }
    },

    /**
     * Shares ShipmentContactBinding with RECEIVER_INFO; the two rows use one layout and differ
     * only in the class that fills it.
     */
    SENDER_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ShipmentContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SenderInfoRow(binding, handler)
        }
    },

    /**
     * Changing ShipmentContactBinding affects this row and SENDER_INFO together.
     */
    RECEIVER_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ShipmentContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShipmentContactHolder(binding, handler)
        }
    },

    /**
     * Distinct from BARCODE: a different binding and a different holder class, so edits to one
     * barcode row do not carry over to the other.
     */
    BARCODE_WITH_DATE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ReceivedShipmentBarcodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BarcodeNumberHolder(binding, handler)
        }
    },

    /**
     * The handler reaches ShipmentHistoryHolder exactly as it reaches the other rows.
     */
    HISTORY_EVENTS {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                ShipmentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShipmentHistoryHolder(binding, handler)
        }
    },

    /**
     * MESSAGE uses the single text layout; it is the only constant that builds a TextHolder.
     */
    MESSAGE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextHolder(binding, handler)
        }
    },

    /**
     * Uses ShipmentBarcodeBinding with BarcodeHolder, separate from the layout and holder of
     * BARCODE_WITH_DATE.
     */
    BARCODE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ShipmentBarcodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BarcodeHolder(binding, handler)
        }
    },

    /**
     * ButtonHolder gets the same handler, so any button events it forwards go to the handler the
     * caller passed in.
     */
    BUTTON {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ButtonHolder(binding, handler)
        }
    },

    /**
     * Not the same layout as DELIMITER: SPACE inflates SpaceBinding, while DELIMITER inflates
     * SpacerBinding.
     */
    SPACE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SpaceRow(binding, handler)
        }
    },

    /**
     * Inflates SpacerBinding but returns EmptyStatusHolder, so the holder's name does not follow
     * the row's layout; trace this row by this pairing.
     */
    DELIMITER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ShipmentDetailRowHandler
        ): BaseViewHolder<*, *, *> {
            val binding = SpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyStatusHolder(binding, handler)
        }
    }
}
