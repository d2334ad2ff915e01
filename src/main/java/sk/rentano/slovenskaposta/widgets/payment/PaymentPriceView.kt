/*
 * Shows a price row: the formatted amount in the third text and a VAT label in the first.
 * Assigning a PaymentPriceConfiguration, directly or through applyConfiguration, stores it and
 * refreshes both texts. The label's string resource is picked from the configuration's VatType.
 */
package sk.rentano.slovenskaposta.widgets.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ThreeTextRowBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VatType
import sk.rentano.slovenskaposta.helpers.formatAmount

class PaymentPriceView : LinearLayout {

    private val binding: ThreeTextRowBinding2 =
        ThreeTextRowBinding2.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?,
                defStyle: Int) : super(context, attrs, defStyle)

    /**
     * A null assignment is stored but does not clear what the row is currently showing.
     */
    var configuration: PaymentPriceConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * The JVM name differs because the property setter already occupies setConfiguration with this
     * parameter type.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: PaymentPriceConfiguration?) {
        this.configuration = configuration
    }

    private fun setupView(configuration: PaymentPriceConfiguration) {
        binding.thirdTextView.text = formatAmount(configuration.amount, context)
        // The when has no else branch and is used as a value, so it must cover every VatType. A
        // new enum constant stops this from compiling until a string is chosen for it.
        binding.firstTextView.setText(
            when (configuration.vat) {
                VatType.INC -> {
                    R.string.view_payment_price_vat_inc
                }
                VatType.FREE -> {
                    R.string.view_payment_price_vat_free
                }
            }
        )
    }

    class PaymentPriceConfiguration(
        val amount: AmountResultBody,
        val vat: VatType,
        private val listener: PriceListener? = null
    ) : Serializable

    interface PriceListener
}
