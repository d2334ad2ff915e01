/*
 * Shows up to five action buttons for a received shipment, chosen from the change-type codes in
 * its configuration, and routes each tap to a listener along with the shipment id. Setting
 * configuration resets visibility, reveals the buttons whose codes resolve to a known
 * ParcelChange, and then rebinds all five click handlers.
 */
package sk.rentano.slovenskaposta.widgets.shipments.receivedShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.FiveButtonsBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.ParcelChange

class ReceivedShipmentActionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {
    private val binding = FiveButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: ReceivedShipmentActionsConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    private fun setupView(configuration: ReceivedShipmentActionsConfiguration) {
        // All buttons are hidden first so that a reused view does not keep buttons shown by an
        // earlier configuration.
        binding.button1.visibility = GONE
        binding.button2.visibility = GONE
        binding.button3.visibility = GONE
        binding.button4.visibility = GONE
        binding.button5.visibility = GONE
        configuration.availableChangeTypes.forEach {
            // Codes that fromCode does not match, or that map to other ParcelChange values, show
            // nothing; duplicate codes just set the same visibility again. The three redirect
            // kinds share button5.
            when(ParcelChange.fromCode(it)) {
                ParcelChange.CHANGE_DAY -> binding.button1.visibility = VISIBLE
                ParcelChange.CHANGE_TIME -> binding.button2.visibility = VISIBLE
                ParcelChange.PROLONG -> binding.button3.visibility = VISIBLE
                ParcelChange.REPEAT -> binding.button4.visibility = VISIBLE
                ParcelChange.REDIRECT_ADDRESS,
                ParcelChange.REDIRECT_POST,
                ParcelChange.REDIRECT_BBOX -> binding.button5.visibility = VISIBLE
                else -> {}
            }
        }
        // Handlers are attached to every button, shown or not, and capture this configuration.
        binding.button4.setOnClickListener { configuration.listener.onRedeliver(configuration.shipmentId) }
        binding.button1.setOnClickListener { configuration.listener.onChangeDay(configuration.shipmentId) }
        binding.button2.setOnClickListener { configuration.listener.onChangeTime(configuration.shipmentId) }
        binding.button3.setOnClickListener { configuration.listener.onProlong(configuration.shipmentId) }
        // Passes every recognised change type, not only the redirect ones, and drops codes that
        // fromCode turns into null.
        binding.button5.setOnClickListener { configuration.listener.onChangeTypesSelected(configuration.shipmentId, configuration.availableChangeTypes.map { ParcelChange.fromCode(it) }.filterNotNull()) }
    }

    interface ReceivedShipmentActionsListener {
        fun onProlong(shipmentId: String)
        fun onChangeTime(shipmentId: String)
        fun onChangeDay(shipmentId: String)
        fun onRedeliver(shipmentId: String)
        fun onChangeTypesSelected(shipmentId: String, changeTypes: List<ParcelChange>)
    }

    data class ReceivedShipmentActionsConfiguration(
        val shipmentId: String,
        val availableChangeTypes: List<String>,
        val listener: ReceivedShipmentActionsListener
    ): Serializable
}
