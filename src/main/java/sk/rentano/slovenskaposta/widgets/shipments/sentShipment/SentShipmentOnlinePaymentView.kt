/*
 * Wraps a single online-payment button. Setting a configuration gives the embedded ButtonView the
 * ONLINE_PAYMENT type with this view as its ButtonListener. A click on that button is passed on to
 * the configuration's PaymentListener together with the shipment id, the product category and the
 * EPH sheet. The view handles no other button types.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ButtonBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonConfiguration
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType

class SentShipmentOnlinePaymentView: LinearLayout, ButtonView.ButtonListener {
    interface PaymentListener {
        fun startOnlinePayment(shipmentId: String, productCategory: String, ephSheet: EphSheetResultBody)
    }

    class SentShipmentOnlinePaymentConfiguration(
            val shipmentId: String,
            val productCategory: String,
            val ephSheet: EphSheetResultBody,
            val listener: PaymentListener
    ) : Serializable

    var configuration: SentShipmentOnlinePaymentConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * Lets Java callers set the configuration under the name applyConfiguration. The call goes
     * through the property, so setupView still runs.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SentShipmentOnlinePaymentConfiguration?) {
        this.configuration = configuration
    }

    private val binding: ButtonBinding = ButtonBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * The button configuration is rebuilt on every non-null assignment, and its listener is always
     * this view, never the PaymentListener directly.
     */
    private fun setupView(configuration: SentShipmentOnlinePaymentConfiguration) {
        binding.button.configuration = ButtonConfiguration(
                ButtonType.ONLINE_PAYMENT,
                listener = this
        )
    }

    /**
     * Only ONLINE_PAYMENT is handled, and every other type falls to the empty branch. The values
     * come from the configuration current at click time, not at setup, and a null configuration
     * makes the click do nothing.
     */
    override fun onButtonClick(type: ButtonType) {
        when (type) {
            ButtonType.ONLINE_PAYMENT -> {
                configuration?.let {
                    it.listener.startOnlinePayment(it.shipmentId, it.productCategory, it.ephSheet)
                }
            }
            else -> {}
        }
    }
}
