/*
 * Shows a title, a barcode string and a barcode image drawn from that string in an inflated
 * icon-and-text layout. Assigning the configuration, through the property or through
 * applyConfiguration from Java, redraws the view at once. Assigning null keeps whatever was shown
 * before.
 */
package sk.rentano.slovenskaposta.widgets.shipments.shipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.ui.binding.IconTextBinding2

import java.io.Serializable

import sk.rentano.slovenskaposta.helpers.BarcodeHelper

class ShipmentBarcodeView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

	var configuration: ShipmentBarcodeView.ShipmentBarcodeConfiguration? = null
		set(value) {
			field = value
			value?.let { setupView(it) }
		}

	@JvmName("applyConfiguration")
	fun setConfiguration(configuration: ShipmentBarcodeView.ShipmentBarcodeConfiguration?) {
		this.configuration = configuration
	}

	private val binding : IconTextBinding2

	init {
		binding = IconTextBinding2.inflate(LayoutInflater.from(context), this, true)
	}

	private fun setupView(configuration: ShipmentBarcodeConfiguration) {
		binding.titleView.setText(configuration.title)
		binding.subtitleView.text = configuration.barcode

		// The bitmap is generated again on every configuration change, always with the fixed
		// arguments 350 and 70 rather than the view's measured size.
		val bitmap = BarcodeHelper.createBarcodeBitmap(configuration.barcode, 350, 70)
		binding.iconView.setImageBitmap(bitmap)
	}

	class ShipmentBarcodeConfiguration(
			val title: Int,
			val barcode: String,
			listener: BarcodeListener? = null
	) : Serializable {
		// Never assigned from the constructor argument.
		private var listener: BarcodeListener? = null
	}

	interface BarcodeListener
}
