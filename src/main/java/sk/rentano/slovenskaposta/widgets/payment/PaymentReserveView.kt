/*
 * Shows one selectable reserve option as a titled row with a check icon. The configuration setter
 * takes the title from the item's multiplier. It marks the row as selected when the item is the
 * default, and sends a click on the whole row to the configuration's listener with the item. The
 * selected look comes only from the item's default flag, and a click does not change it here.
 */
package sk.rentano.slovenskaposta.widgets.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextWithIconBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.EphReserveItem
import sk.rentano.slovenskaposta.helpers.toCents

class PaymentReserveView : LinearLayout {

    private val binding: TextWithIconBinding =
        TextWithIconBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?,
                defStyle: Int) : super(context, attrs, defStyle)

    var configuration: PaymentReserveConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: PaymentReserveConfiguration?) {
        this.configuration = configuration
    }

    private fun setupView(configuration: PaymentReserveConfiguration) {
        // With no multiplier the title keeps whatever text it already had. A multiplier of 0 shows
        // the no-insurance text. Any other value is passed through toCents and inserted into the
        // euro-amount format string.
        if (configuration.ephReserveItem.multiplier != null) {
            val mValue = configuration.ephReserveItem.multiplier.toFloat()
            if (configuration.ephReserveItem.multiplier == 0.0f) {
                binding.title.setText(R.string.common_no_insurance)
            } else {
                binding.title.text =
                    String.format(context.getString(R.string.common_euro_amount), toCents(mValue))
            }
        }
        // Only an explicit true selects the row. Anything else hides the check icon and uses the
        // main background.
        if (configuration.ephReserveItem.default == true) {
            binding.selectedIV.visibility = View.VISIBLE
            binding.root.setBackgroundResource(R.drawable.stroke_20_background_secondary)
        } else {
            binding.selectedIV.visibility = View.GONE
            binding.root.setBackgroundResource(R.drawable.stroke_20_background_main)
        }
        binding.root.setOnClickListener {
            onItemClicked(configuration, it)
        }
    }

    private fun onItemClicked(configuration: PaymentReserveConfiguration, view: View) {
        configuration.listener.onItemSelected(configuration.ephReserveItem)
    }

    class PaymentReserveConfiguration(
        val ephReserveItem: EphReserveItem,
        val listener: ReserveListener
    ) : Serializable

    interface ReserveListener {
        fun onItemSelected(reserveItem: EphReserveItem)
    }
}
