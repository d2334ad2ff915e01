/*
 * Shows one delivery option as a card: assigning a configuration fills the icon, title and
 * optional subtitle from its type, and a click on the card hands that type back to the
 * configuration's listener. Nothing is drawn until a non-null configuration is assigned.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.CardContentBinding
import java.io.Serializable

class NewShipmentDeliveryView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                                        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CardContentBinding =
            CardContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Setting null stores null but leaves the card showing what the last non-null configuration
     * drew, with its click handler still attached.
     */
    var configuration: NewShipmentDeliveryConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    class NewShipmentDeliveryConfiguration(val type: ShipmentDeliveryType,
                                           val listener: ShipmentDeliveryListener): Serializable

    interface ShipmentDeliveryListener {
        fun onDeliveryTypeSelected(deliveryType: ShipmentDeliveryType)
    }

    private fun setupView(configuration: NewShipmentDeliveryConfiguration) {
        binding.iconView.setImageResource(configuration.type.icon)
        binding.titleTV.setText(configuration.type.title)

        // Hidden first so that a reused view given a type with no subtitle does not keep an
        // earlier subtitle on screen.
        binding.subTitleTV.visibility = View.GONE

        configuration.type.subTitle?.let {
            binding.subTitleTV.visibility = View.VISIBLE
            binding.subTitleTV.setText(it)
        }

        binding.root.setOnClickListener {
            onDeliveryClicked(configuration, it)
        }
    }

    private fun onDeliveryClicked(configuration: NewShipmentDeliveryConfiguration, view: View) {
        configuration.listener.onDeliveryTypeSelected(configuration.type)
    }
}
