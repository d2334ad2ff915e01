/*
 * Shows a shipment barcode number with an optional date row inside an inflated pair-text layout.
 * Assigning a non-null configuration fills the views at once, and tapping the barcode text copies
 * the number to the clipboard.
 */
package sk.rentano.slovenskaposta.widgets.shipments.receivedShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.LayoutPairTextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.ClipboardUtils
import sk.rentano.slovenskaposta.helpers.DateUtils

class ReceivedShipmentBarcodeWithDateView : LinearLayout {
    /**
     * Assigning null stores it but leaves the views showing the previous configuration.
     */
    var configuration: ReceivedShipmentBarcodeNumberConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    private val binding: LayoutPairTextBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val layoutInflater = LayoutInflater.from(context)
        binding = LayoutPairTextBinding.inflate(layoutInflater, this, true)
    }

    private fun setupView(config: ReceivedShipmentBarcodeNumberConfiguration) {
        binding.textFourth.text = config.barcodeNumber
        binding.textFourth.setOnClickListener { onBarcodeClick(this, config, it) }
        // The date row is hidden first so that a reused view does not keep a date from an earlier
        // configuration when till is null.
        binding.dateCL.visibility = View.GONE
        config.till?.let {
            binding.dateCL.visibility = View.VISIBLE
            binding.textSecond.text = DateUtils.formatDate(it)
        }
    }

    /**
     * `till` goes to DateUtils.formatDate unchanged, and a null value hides the date row.
     */
    data class ReceivedShipmentBarcodeNumberConfiguration(val barcodeNumber: String, val till: List<Int>?, val listener: BarcodeListener? = null) :
        Serializable

    companion object {

        /**
         * Copies only `barcodeNumber` through ClipboardUtils, using the view's context.
         */
        private fun onBarcodeClick(
            view: ReceivedShipmentBarcodeWithDateView,
            config: ReceivedShipmentBarcodeNumberConfiguration,
            it: View
        ) {
            val context = view.context
            ClipboardUtils.copyToClipboard(context, config.barcodeNumber)
        }
    }

    interface BarcodeListener { }
}
