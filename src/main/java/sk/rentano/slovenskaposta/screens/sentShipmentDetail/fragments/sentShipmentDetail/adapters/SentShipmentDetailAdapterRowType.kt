/*
 * Maps each kind of row in the sent shipment detail list to the code that creates its view holder.
 * Each of the sixteen constants inflates its own view binding from the parent's context and wraps
 * it in a matching holder, passing on the SentShipmentDetailHandler it received, so all rows built
 * here report to one handler. The viewType argument is accepted but no constant reads it, so the
 * constant alone decides which layout and holder are built.
 */
package sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.sentshipment.SentShipmentBusinessCodeViewHolder
import app.sentshipment.SentShipmentButtonViewHolder
import app.sentshipment.SentShipmentDelimiterViewHolder
import app.sentshipment.SentShipmentDetailHandler
import app.sentshipment.SentShipmentEphInfoViewHolder
import app.sentshipment.SentShipmentExpirationDateViewHolder
import app.sentshipment.SentShipmentHeaderViewHolder
import app.sentshipment.SentShipmentHistoryViewHolder
import app.sentshipment.SentShipmentInfoViewHolder
import app.sentshipment.SentShipmentLoadingViewHolder
import app.sentshipment.SentShipmentOnlinePaymentViewHolder
import app.sentshipment.SentShipmentPriceViewHolder
import app.sentshipment.SentShipmentReclamationViewHolder
import app.sentshipment.SentShipmentSummaryViewHolder
import app.sentshipment.ShipmentBarcodeViewHolder
import app.sentshipment.ShipmentContactViewHolder
import app.sentshipment.SpaceViewHolder
import app.ui.binding.ButtonBinding
import app.ui.binding.BusinessCodeBinding
import app.ui.binding.ExpirationDateBinding
import app.ui.binding.PlainViewBinding
import app.ui.binding.ProgressBarLayoutBinding
import app.ui.binding.SentShipmentEphInfoBinding
import app.ui.binding.SentShipmentHeaderBinding
import app.ui.binding.SentShipmentInfoBinding
import app.ui.binding.SentShipmentOnlinePaymentBinding
import app.ui.binding.SentShipmentPriceBinding
import app.ui.binding.SentShipmentReclamationBinding
import app.ui.binding.SentShipmentSummaryBinding
import app.ui.binding.ShipmentBarcodeBinding
import app.ui.binding.ShipmentContactBinding
import app.ui.binding.ShipmentHistoryBinding
import app.ui.binding.SpaceBinding

enum class SentShipmentDetailAdapterRowType : RowType<SentShipmentDetailHandler> {
  SENT_SHIPMENT_HEADER {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // Passing parent lets the layout's root get layout parameters suited to that parent, while
      // false keeps the view detached; a view attached here would already have a parent, and a
      // later addView by the list would fail.
      val binding = SentShipmentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentHeaderViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_ONLINE_PAYMENT {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The online payment row gets its own binding but the same handler as every other row, so
      // its actions go to the same place.
      val binding =
        SentShipmentOnlinePaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentOnlinePaymentViewHolder(binding, handler)
    }
  },

  SHIPMENT_CONTACT {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // ShipmentContactViewHolder lacks the SentShipment prefix yet still takes a
      // SentShipmentDetailHandler, so it is built exactly like the sent-shipment rows.
      val binding = ShipmentContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ShipmentContactViewHolder(binding, handler)
    }
  },

  SHIPMENT_BUSINESS_CODE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The binding here is BusinessCodeBinding, without the prefix the holder carries; the
      // layout-to-holder pairing is fixed only in this line, so a different layout means changing
      // just the binding class.
      val binding = BusinessCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentBusinessCodeViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_INFO {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding =
        SentShipmentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentInfoViewHolder(binding, handler)
    }
  },

  SHIPMENT_BARCODE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // Like the contact row, the barcode holder has no SentShipment prefix but receives the same
      // handler.
      val binding = ShipmentBarcodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ShipmentBarcodeViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_EPH_INFO {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The eph info row pairs SentShipmentEphInfoBinding with SentShipmentEphInfoViewHolder, one
      // binding per holder as in the header and summary rows.
      val binding = SentShipmentEphInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentEphInfoViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_SUMMARY {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = SentShipmentSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentSummaryViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_PRICE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = SentShipmentPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentPriceViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_EXPIRATION_DATE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // ExpirationDateBinding has a plain name, but the holder wrapping it is the sent-shipment
      // expiration date holder.
      val binding = ExpirationDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentExpirationDateViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_RECLAMATION {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // Split over two lines only for length; the call is the same inflate with the parent and
      // false as in every other constant.
      val binding =
        SentShipmentReclamationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentReclamationViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_HISTORY {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The history row pairs ShipmentHistoryBinding, without the SentShipment prefix, with
      // SentShipmentHistoryViewHolder.
      val binding = ShipmentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentHistoryViewHolder(binding, handler)
    }
  },

  BUTTON {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The button row is built from ButtonBinding; each holder's behaviour comes from the holder
      // class, since the binding alone only supplies views.
      val binding = ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentButtonViewHolder(binding, handler)
    }
  },

  LOADING {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The loading row is built from a progress-bar layout and, like the rest, receives the
      // handler.
      val binding = ProgressBarLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentLoadingViewHolder(binding, handler)
    }
  },

  SPACE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // SPACE uses SpaceBinding and SpaceViewHolder, again without the SentShipment prefix, and
      // still takes the handler.
      val binding = SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SpaceViewHolder(binding, handler)
    }
  },

  DELIMITER {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: SentShipmentDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The delimiter row is built from PlainViewBinding and wrapped in
      // SentShipmentDelimiterViewHolder.
      val binding = PlainViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SentShipmentDelimiterViewHolder(binding, handler)
    }
  }
}
