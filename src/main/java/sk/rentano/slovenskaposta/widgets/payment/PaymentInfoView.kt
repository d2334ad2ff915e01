/*
 * Shows a two-line payment summary: an info text and a formatted amount. A caller builds a
 * PaymentInfoConfiguration and assigns it, or passes it to applyConfiguration from Java. The
 * setter stores it and fills both text views of the inflated layout.
 */
package sk.rentano.slovenskaposta.widgets.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TwoTextBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.helpers.formatAmount

class PaymentInfoView : LinearLayout {

    private val binding: TwoTextBinding2 =
        TwoTextBinding2.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?,
                defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Assigning null stores null but leaves the texts already shown in place, because setupView
     * runs only for a non-null value.
     */
    var configuration: PaymentInfoConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * The JVM name is changed because the property's own setter already compiles to
     * setConfiguration with the same parameter type.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: PaymentInfoConfiguration?) {
        this.configuration = configuration
    }

    private fun setupView(configuration: PaymentInfoConfiguration) {
        binding.firstText.text = configuration.info
        binding.secondText.text = formatAmount(configuration.amount, context)
    }

    class PaymentInfoConfiguration(
        val info: String,
        val amount: AmountResultBody,
        private val listener: InfoListener? = null
    ) : Serializable

    interface InfoListener
}
