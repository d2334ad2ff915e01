/*
 * Maps each kind of row in the payment list to the view holder that shows it. Every constant
 * overrides createViewHolder from RowType. Each one inflates its own view binding from the
 * parent's context without attaching it to the parent. It then wraps that binding in a matching
 * holder together with the PaymentHandler, so every row built here reports back to the same
 * handler.
 */
package sk.rentano.slovenskaposta.screens.payment.fragments.payment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.payment.CaptionViewHolder
import app.payment.DelimiterViewHolder
import app.payment.PaymentHandler
import app.payment.PaymentInfoViewHolder
import app.payment.PaymentPriceViewHolder
import app.payment.PaymentReserveViewHolder
import app.payment.SpaceViewHolder
import app.ui.binding.CaptionBinding
import app.ui.binding.PaymentInfoBinding
import app.ui.binding.PaymentPriceBinding
import app.ui.binding.PaymentReserveBinding
import app.ui.binding.SpaceBinding
import app.ui.binding.SpacerBinding

/**
 * None of the six constants reads the viewType argument: the constant itself decides which binding
 * and holder are built.
 */
enum class PaymentAdapterRowType : RowType<PaymentHandler> {
    /**
     * The binding is inflated with attachToParent set to false, which leaves adding the view to
     * the list, while the parent still supplies the layout parameters.
     */
    PAYMENT_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PaymentHandler
        ): BaseViewHolder<*, *, *> =
            PaymentInfoViewHolder(
                PaymentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                handler
            )
    },
    PAYMENT_RESERVE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PaymentHandler
        ): BaseViewHolder<*, *, *> =
            PaymentReserveViewHolder(
                PaymentReserveBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                handler
            )
    },
    PAYMENT_PRICE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PaymentHandler
        ): BaseViewHolder<*, *, *> =
            PaymentPriceViewHolder(
                PaymentPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                handler
            )
    },
    CAPTION {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PaymentHandler
        ): BaseViewHolder<*, *, *> =
            CaptionViewHolder(
                CaptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                handler
            )
    },
    /**
     * SPACE inflates SpaceBinding with SpaceViewHolder, whereas DELIMITER_MARGIN below inflates
     * SpacerBinding with DelimiterViewHolder, so the two rows use different layouts and holders.
     */
    SPACE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PaymentHandler
        ): BaseViewHolder<*, *, *> =
            SpaceViewHolder(
                SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                handler
            )
    },
    DELIMITER_MARGIN {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PaymentHandler
        ): BaseViewHolder<*, *, *> =
            DelimiterViewHolder(
                SpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                handler
            )
    }
}
