/*
 * Renders one shipment property row with an icon, a title and an optional switch, driven by a
 * serializable configuration. Setting configuration redraws the row from its type and enabled
 * flag. User toggles go through a single listener created at init, which reports the toggle to the
 * configuration's listener. The view never writes the new state back into configuration, so every
 * later toggle reports against the same enabled value until a new configuration is assigned.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.ui.binding.ImageSwitchTextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class NewShipmentSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {
    private val binding = ImageSwitchTextBinding.inflate(LayoutInflater.from(context), this, true)
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    var configuration: NewShipmentSwitchConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    init {
        checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
            configuration?.apply {
                // Reports the inverse of the stored enabled flag rather than the switch's checked
                // state: with enabled = true, a tap sends onSwitchChanged(type, false).
                listener.onSwitchChanged(type, !enabled)
            }
        }
    }

    private fun setupView(configuration: NewShipmentSwitchConfiguration) {
        binding.imageView.setImageResource(configuration.type.icon)
        binding.textView.setText(configuration.type.title)
        binding.switchView.visibility = if(configuration.type.allowedSwitch) View.VISIBLE else View.GONE
        // Detaching the listener before setting isChecked keeps this programmatic update from
        // firing onSwitchChanged; the listener is reattached right after.
        binding.switchView.setOnCheckedChangeListener(null)
        binding.switchView.isChecked = configuration.enabled
        binding.switchView.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * icon and title are resource ids. allowedSwitch = false, as in WEIGHT_NOT_ALLOWED_SWITCH,
     * hides the switch and leaves only the icon and the text.
     */
    enum class ShipmentSwitchType(val icon: Int, val title:Int, val allowedSwitch: Boolean) {
        WEIGHT(R.drawable.ic_shipment_property_weight_24, R.string.properties_weight, true),
        WEIGHT_NOT_ALLOWED_SWITCH(R.drawable.ic_shipment_property_weight_24, R.string.properties_weight, false),
        SIZE(R.drawable.ic_shipment_property_size_24, R.string.properties_size, true),
        DELIVERY_NEXT(R.drawable.ic_shipment_property_delivery_next_24, R.string.properties_delivery_next_day, true),
        FRAGILE(R.drawable.ic_shipment_property_fragile_24, R.string.properties_fragile, true),
        OWN_HANDS(R.drawable.ic_shipment_property_own_hand_24, R.string.properties_own_hands, true),
        INSURANCE(R.drawable.ic_shipment_property_insurance_24, R.string.properties_insurance, true),
        DELIVERY_CASH(R.drawable.ic_shipment_property_delivery_cash_24, R.string.properties_delivery_cash, true)
    }

    interface NewShipmentSwitchListener {
        fun onSwitchChanged(type: ShipmentSwitchType, enabled: Boolean)
    }

    class NewShipmentSwitchConfiguration(
        val type: ShipmentSwitchType,
        val enabled: Boolean,
        val listener: NewShipmentSwitchListener
    ): Serializable
}
