/*
 * Displays a received shipment's bBoxPin both as formatted text and as a barcode image built from
 * the same pin, whenever configuration is set to a non-null value.
 */
package sk.rentano.slovenskaposta.widgets.shipments.receivedShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ImageTextBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.BarcodeHelper
import sk.rentano.slovenskaposta.helpers.formatPin

class ReceivedShipmentBBoxPinView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {
    private val binding = ImageTextBinding2.inflate(LayoutInflater.from(context), this, true)

    var configuration: ReceivedShipmentBBoxPinConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    private fun setupView(configuration: ReceivedShipmentBBoxPinConfiguration) {
        binding.firstText.text = formatPin(configuration.bBoxPin)

        // The barcode encodes the raw bBoxPin, not the formatted string shown in firstText, and is
        // rebuilt on every assignment.
        val barcode = BarcodeHelper.createBarcodeBitmap(configuration.bBoxPin, 350, 70)
        binding.imageView.setImageBitmap(barcode)
    }

    interface BBoxPinListener

    data class ReceivedShipmentBBoxPinConfiguration(
        val bBoxPin: String,
        val listener: BBoxPinListener? = null
    ): Serializable
}
