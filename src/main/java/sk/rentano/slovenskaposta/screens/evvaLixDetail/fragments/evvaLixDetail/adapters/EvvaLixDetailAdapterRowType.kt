package sk.rentano.slovenskaposta.screens.evvaLixDetail.fragments.evvaLixDetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.evvalix.EvvaLixBusinessCodeViewHolder
import app.evvalix.EvvaLixButtonViewHolder
import app.evvalix.EvvaLixDelimiterViewHolder
import app.evvalix.EvvaLixDetailHandler
import app.evvalix.EvvaLixEphInfoViewHolder
import app.evvalix.EvvaLixExpirationDateViewHolder
import app.evvalix.EvvaLixHeaderViewHolder
import app.evvalix.EvvaLixHistoryViewHolder
import app.evvalix.EvvaLixInfoViewHolder
import app.evvalix.EvvaLixLoadingViewHolder
import app.evvalix.EvvaLixOnlinePaymentViewHolder
import app.evvalix.EvvaLixPriceViewHolder
import app.evvalix.EvvaLixReclamationViewHolder
import app.evvalix.EvvaLixSummaryViewHolder
import app.evvalix.ShipmentBarcodeViewHolder
import app.evvalix.ShipmentContactViewHolder
import app.evvalix.SpaceViewHolder
import app.ui.binding.ButtonBinding
import app.ui.binding.BusinessCodeBinding
import app.ui.binding.ExpirationDateBinding
import app.ui.binding.PlainViewBinding
import app.ui.binding.ProgressBarLayoutBinding
import app.ui.binding.EvvaLixEphInfoBinding
import app.ui.binding.EvvaLixHeaderBinding
import app.ui.binding.EvvaLixInfoBinding
import app.ui.binding.EvvaLixOnlinePaymentBinding
import app.ui.binding.EvvaLixPriceBinding
import app.ui.binding.EvvaLixReclamationBinding
import app.ui.binding.EvvaLixSummaryBinding
import app.ui.binding.ShipmentBarcodeBinding
import app.ui.binding.ShipmentContactBinding
import app.ui.binding.ShipmentHistoryBinding
import app.ui.binding.SpaceBinding

/**
 * Each constant ties one row kind to its binding and view holder. Every holder gets the same
 * handler. A new row kind needs a constant with its own createViewHolder.
 */
enum class EvvaLixDetailAdapterRowType : RowType<EvvaLixDetailHandler> {
  SENT_SHIPMENT_HEADER {
    // viewType is never read by any constant. The constant alone decides which layout is inflated.
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      // Passing parent lets the row take layout params that suit the RecyclerView. attachToParent
      // is false because RecyclerView adds the view itself, and it rejects a child that already
      // has a parent.
      val binding = EvvaLixHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixHeaderViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_ONLINE_PAYMENT {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding =
        EvvaLixOnlinePaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixOnlinePaymentViewHolder(binding, handler)
    }
  },

  SHIPMENT_CONTACT {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = ShipmentContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ShipmentContactViewHolder(binding, handler)
    }
  },

  SHIPMENT_BUSINESS_CODE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = BusinessCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      // The binding name differs from the constant name here, so search for BusinessCodeBinding to
      // find the layout.
      return EvvaLixBusinessCodeViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_INFO {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding =
        EvvaLixInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixInfoViewHolder(binding, handler)
    }
  },

  SHIPMENT_BARCODE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = ShipmentBarcodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ShipmentBarcodeViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_EPH_INFO {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = EvvaLixEphInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixEphInfoViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_SUMMARY {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = EvvaLixSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixSummaryViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_PRICE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = EvvaLixPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixPriceViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_EXPIRATION_DATE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The binding is ExpirationDateBinding, not one with a EvvaLix prefix, although the
      // view holder has that prefix.
      val binding = ExpirationDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixExpirationDateViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_RECLAMATION {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding =
        EvvaLixReclamationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixReclamationViewHolder(binding, handler)
    }
  },

  SENT_SHIPMENT_HISTORY {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The binding is ShipmentHistoryBinding, but the view holder class is
      // EvvaLixHistoryViewHolder, so the two names do not match.
      val binding = ShipmentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixHistoryViewHolder(binding, handler)
    }
  },

  BUTTON {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The button row inflates the plain ButtonBinding layout. Any click handling goes through
      // the handler passed to the holder.
      val binding = ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixButtonViewHolder(binding, handler)
    }
  },

  LOADING {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      // The loading row inflates ProgressBarLayoutBinding. It takes the handler like every other
      // row, so all constants share one constructor shape.
      val binding = ProgressBarLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixLoadingViewHolder(binding, handler)
    }
  },

  SPACE {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      // SPACE and DELIMITER are separate rows. SPACE uses SpaceBinding, while DELIMITER uses
      // PlainViewBinding with its own view holder.
      return SpaceViewHolder(binding, handler)
    }
  },

  DELIMITER {
    override fun createViewHolder(
      parent: ViewGroup,
      viewType: Int,
      handler: EvvaLixDetailHandler
    ): BaseViewHolder<*, *, *> {
      val binding = PlainViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EvvaLixDelimiterViewHolder(binding, handler)
    }
  }
}
