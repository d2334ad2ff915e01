/*
 * Presents one payment method as a card. The configured EphPaymentType is mapped to a
 * ShipmentPaymentType, whose icon, title, subtitle and optional description strings fill the
 * layout. A tap on the card returns the original EphPaymentType to the listener. The mapping runs
 * again each time a non-null configuration is assigned.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ShipmentPaymentBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.EphPaymentType

class NewShipmentPaymentView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                                       defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Every field is a resource id; description is nullable, and SUBMISSION_PAYMENT leaves it
     * null, which keeps the description row hidden for that method.
     */
    enum class ShipmentPaymentType(val icon: Int, val title: Int, val subtitle: Int,
                                   val description: Int?) {
        SUBMISSION_PAYMENT(R.drawable.ic_baseline_payments_24, R.string.shipment_payment_submission_title,
                           R.string.shipment_payment_submission_text, null),
        ONLINE_PAYMENT(R.drawable.ic_round_credit_card_24, R.string.shipment_payment_online_title,
                           R.string.shipment_payment_online_text, R.string.shipment_payment_online_description);

        companion object {
            /**
             * The when has no else branch, so it compiles only while OL and H cover every
             * EphPaymentType value; adding a value needs a new branch here.
             */
            fun fromEphPaymentType(ephPaymentType: EphPaymentType): ShipmentPaymentType =
                    when (ephPaymentType) {
                        EphPaymentType.OL -> ONLINE_PAYMENT
                        EphPaymentType.H -> SUBMISSION_PAYMENT
                    }
        }
    }

    private val binding: ShipmentPaymentBinding =
            ShipmentPaymentBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: NewShipmentPaymentConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    class NewShipmentPaymentConfiguration(val ephPaymentType: EphPaymentType,
                                          val listener: ShipmentPaymentListener): Serializable

    interface ShipmentPaymentListener {
        fun onPaymentTypeSelected(paymentType: EphPaymentType)
    }

    private fun setupView(configuration: NewShipmentPaymentConfiguration) {
        val shipmentPaymentType = ShipmentPaymentType.fromEphPaymentType(configuration.ephPaymentType)

        binding.iconView.setImageResource(shipmentPaymentType.icon)
        binding.titleText.setText(shipmentPaymentType.title)
        binding.subtitleText.setText(shipmentPaymentType.subtitle)

        // Reset to hidden before the optional description is applied, so switching a reused view
        // from ONLINE_PAYMENT to SUBMISSION_PAYMENT removes the online description.
        binding.descriptionTV.visibility = View.GONE
        shipmentPaymentType.description?.let {
            binding.descriptionTV.visibility = View.VISIBLE
            binding.descriptionTV.setText(it)
        }

        binding.root.setOnClickListener {
            onPaymentClicked(configuration, it)
        }
    }

    /**
     * Reports the configured EphPaymentType, not the mapped ShipmentPaymentType, so the listener
     * only ever sees the data model value.
     */
    private fun onPaymentClicked(configuration: NewShipmentPaymentConfiguration, view: View) {
        configuration.listener.onPaymentTypeSelected(configuration.ephPaymentType)
    }
}
