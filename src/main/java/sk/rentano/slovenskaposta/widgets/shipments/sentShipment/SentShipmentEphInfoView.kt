/*
 * Shows two optional lines of a sent shipment, the posting number and the sheet id, each with its
 * label. Assigning configuration runs setupView, which hides both pairs and then shows each pair
 * only when its value is non-null.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.EphInfoViewBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphSheetResultBody
import sk.rentano.slovenskaposta.helpers.ClipboardUtils

class SentShipmentEphInfoView : LinearLayout {
    private val binding: EphInfoViewBinding

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        this.binding = EphInfoViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    private fun setupView(configuration: SentShipmentPriceConfiguration) {
        // Hiding first matters when the view is reconfigured: without it, a configuration lacking
        // a barcode or a sheet would leave the previous values on screen.
        binding.postingNumberLabelTV.visibility = View.GONE
        binding.postingNumberTV.visibility = View.GONE
        configuration.barcode?.let { barcode ->
            binding.postingNumberLabelTV.visibility = View.VISIBLE
            binding.postingNumberTV.visibility = View.VISIBLE
            binding.postingNumberTV.text = barcode
            // Tapping the posting number copies to the clipboard the barcode captured here, the
            // one from this configuration.
            binding.postingNumberTV.setOnClickListener {
                ClipboardUtils.copyToClipboard(context, barcode)
            }
        }
        binding.ephSheetLabelTV.visibility = View.GONE
        binding.ephSheetTV.visibility = View.GONE
        // The sheet line needs both a sheet and its ephId; a sheet with a null ephId keeps the
        // line hidden.
        configuration.ephSheet?.ephId?.let {
            binding.ephSheetLabelTV.visibility = View.VISIBLE
            binding.ephSheetTV.visibility = View.VISIBLE
            binding.ephSheetTV.text = it
        }
    }

    var configuration: SentShipmentPriceConfiguration? = null
        set(value) {
            field = value
            if (value != null) {
                setupView(value)
            }
        }

    interface ConfigurationListener {}

    class SentShipmentPriceConfiguration(val barcode: String?, val ephSheet: EphSheetResultBody?, private var listener: ConfigurationListener? = null): Serializable
}
