/*
 * Maps each kind of row on the new-shipment screen to the layout it inflates and the view holder
 * that binds it. Every constant of the enum overrides the one createViewHolder method from
 * RowType. Each override inflates one generated view binding into the given parent and wraps it in
 * a holder or binder together with the NewShipmentHandler. No constant keeps state. Only two
 * things pass through: the parent's context, used for inflation, and the handler, which every
 * holder receives so that row events reach the caller's handler.
 */
package sk.rentano.slovenskaposta.screens.newShipment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.newshipment.CaptionViewHolder
import app.newshipment.DelimiterViewHolder
import app.newshipment.DeliveryBinder
import app.newshipment.DeliveryCashBinder
import app.newshipment.ExposedDropdownViewHolder
import app.newshipment.HeadlineViewHolder
import app.newshipment.KindBinder
import app.newshipment.LabelDecimalInputViewHolder
import app.newshipment.LabelInputViewHolder
import app.newshipment.LoadingViewHolder
import app.newshipment.NewShipmentHandler
import app.newshipment.PaymentBinder
import app.newshipment.PriceBinder
import app.newshipment.ShipmentContactBinder
import app.newshipment.SenderBinder
import app.newshipment.SizeBinder
import app.newshipment.SpaceBinder
import app.newshipment.SummaryBinder
import app.newshipment.SwitchBinder
import app.newshipment.TextBinder
import app.ui.binding.NewShipmentDeliveryBinding
import app.ui.binding.DropdownInputBinding
import app.ui.binding.LabelDecimalInputBinding
import app.ui.binding.LabelInputBinding
import app.ui.binding.NewShipmentDeliveryCashBinding
import app.ui.binding.NewShipmentKindBinding
import app.ui.binding.NewShipmentPriceBinding
import app.ui.binding.NewShipmentSizeBinding
import app.ui.binding.NewShipmentSummaryBinding
import app.ui.binding.NewShipmentPaymentBinding
import app.ui.binding.PlainViewBinding
import app.ui.binding.ProgressBarLayoutBinding
import app.ui.binding.ShipmentContactBinding
import app.ui.binding.NewShipmentSenderBinding
import app.ui.binding.ShipmentSwitchBinding
import app.ui.binding.SingleTextBinding
import app.ui.binding.SpaceBinding
import app.ui.binding.TextRowBinding
import app.ui.binding.TextViewBinding

/**
 * Acts as a factory: a caller picks a constant and calls createViewHolder with the RecyclerView
 * parent. Each constant builds a new binding and a new holder on every call, so holders are never
 * shared between rows.
 */
enum class NewShipmentsAdapterRowType : RowType<NewShipmentHandler> {
	/**
	 * Headline rows pair the single-text layout with HeadlineViewHolder.
	 */
	HEADLINE {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			// The inflater comes from the parent's context, so the inflated row picks up the theme
			// of the list it is shown in. Every constant below gets its inflater the same way.
			val inflater = LayoutInflater.from(parent.context)
			// Passing parent with attachToParent = false lets the layout's root use the parent's
			// layout params while leaving the attaching to RecyclerView. Attaching here would give
			// the view a parent before RecyclerView adds it, and that fails. All other constants
			// inflate with the same arguments.
			val binding = SingleTextBinding.inflate(inflater, parent, false)
			// The holder receives the handler the caller supplied, and this is how the row reports
			// user actions back.
			return HeadlineViewHolder(binding, handler)
		}

	},

	/**
	 * TITLE uses TextRowBinding with TextBinder, a different layout and holder from HEADLINE even
	 * though both show text.
	 */
	TITLE {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = TextRowBinding.inflate(inflater, parent, false)
			return TextBinder(binding, handler)
		}

	},
	/**
	 * CAPTION pairs the plain text-view layout with CaptionViewHolder.
	 */
	CAPTION {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = TextViewBinding.inflate(inflater, parent, false)
			return CaptionViewHolder(binding, handler)
		}

	},

	/**
	 * Labelled text input rows. LABEL_DECIMAL_INPUT below differs only in using the decimal layout
	 * and its own holder.
	 */
	LABEL_INPUT {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = LabelInputBinding.inflate(inflater, parent, false)
			return LabelInputViewHolder(binding, handler)
		}

	},

	LABEL_DECIMAL_INPUT {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = LabelDecimalInputBinding.inflate(inflater, parent, false)
			return LabelDecimalInputViewHolder(binding, handler)
		}
	},

	/**
	 * Dropdown input rows pair DropdownInputBinding with ExposedDropdownViewHolder.
	 */
	EXPOSED_DROPDOWN_INPUT {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = DropdownInputBinding.inflate(inflater, parent, false)
			return ExposedDropdownViewHolder(binding, handler)
		}
	},

	/**
	 * Each SHIPMENT_ constant pairs its own layout with its own binder. A binder's constructor
	 * must accept exactly the binding type inflated here, so changing one side means changing the
	 * other.
	 */
	SHIPMENT_SENDER {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = NewShipmentSenderBinding.inflate(inflater, parent, false)
			return SenderBinder(binding, handler)
		}
	},

	SHIPMENT_PAYMENT {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler,
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = NewShipmentPaymentBinding.inflate(inflater, parent, false)
			return PaymentBinder(binding, handler)
		}
	},

	SHIPMENT_DELIVERY {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = NewShipmentDeliveryBinding.inflate(inflater, parent, false)
			return DeliveryBinder(binding, handler)
		}
	},

	SHIPMENT_SWITCH {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = ShipmentSwitchBinding.inflate(inflater, parent, false)
			return SwitchBinder(binding, handler)
		}
	},

	SHIPMENT_SIZE {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = NewShipmentSizeBinding.inflate(inflater, parent, false)
			return SizeBinder(binding, handler)
		}
	},

	/**
	 * SHIPMENT_DELIVERY_CASH has its own layout and binder, separate from those of
	 * SHIPMENT_DELIVERY.
	 */
	SHIPMENT_DELIVERY_CASH {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = NewShipmentDeliveryCashBinding.inflate(inflater, parent, false)
			return DeliveryCashBinder(binding, handler)
		}
	},

	SHIPMENT_KIND {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = NewShipmentKindBinding.inflate(inflater, parent, false)
			return KindBinder(binding, handler)
		}
	},

	SHIPMENT_CONTACT {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = ShipmentContactBinding.inflate(inflater, parent, false)
			return ShipmentContactBinder(binding, handler)
		}
	},

	SHIPMENT_SUMMARY {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = NewShipmentSummaryBinding.inflate(inflater, parent, false)
			return SummaryBinder(binding, handler)
		}
	},

	SHIPMENT_PRICE {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler,
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = NewShipmentPriceBinding.inflate(inflater, parent, false)
			return PriceBinder(binding, handler)
		}
	},

	/**
	 * LOADING inflates the progress-bar layout for a placeholder row.
	 */
	LOADING {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = ProgressBarLayoutBinding.inflate(inflater, parent, false)
			return LoadingViewHolder(binding, handler)
		}
	},

	/**
	 * SPACE inflates the spacing layout. The holder gets only the binding and the handler, so the
	 * amount of spacing is not chosen here.
	 */
	SPACE {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = SpaceBinding.inflate(inflater, parent, false)
			return SpaceBinder(binding, handler)
		}
	},
	/**
	 * DELIMITER wraps the plain view layout in DelimiterViewHolder.
	 */
	DELIMITER {
		override fun createViewHolder(
			parent: ViewGroup,
			viewType: Int,
			handler: NewShipmentHandler
		): BaseViewHolder<*, *, *> {
			val inflater = LayoutInflater.from(parent.context)
			val binding = PlainViewBinding.inflate(inflater, parent, false)
			return DelimiterViewHolder(binding, handler)
		}

	},
}
