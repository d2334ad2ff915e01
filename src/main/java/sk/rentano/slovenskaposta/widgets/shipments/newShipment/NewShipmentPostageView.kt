/*
 * Shows a single labelled switch for postage and tells the listener when the user flips it. A
 * listener built once in init is detached while the configured state is pushed into the switch,
 * then reattached, so that only user changes reach PostageListener.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.ui.binding.SwitchRowBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class NewShipmentPostageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                                       defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    enum class ShipmentPostageType(val title: Int) {
        POSTAGE(R.string.shipment_postage_title)
    }

    private var changeListener: CompoundButton.OnCheckedChangeListener? = null
    private val binding: SwitchRowBinding2 =
            SwitchRowBinding2.inflate(LayoutInflater.from(context), this, true)

    var configuration: NewShipmentPostageConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    class NewShipmentPostageConfiguration(val type: ShipmentPostageType, val enabled: Boolean,
                                          val listener: PostageListener): Serializable

    interface PostageListener {
        fun onPostageChanged(postageType: ShipmentPostageType, isChecked: Boolean)
    }

    private fun setupView(configuration: NewShipmentPostageConfiguration) {
        binding.statusText.setText(configuration.type.title)

        // Without detaching first, setting isChecked would fire changeListener and report a change
        // the user never made.
        binding.switchView.setOnCheckedChangeListener(null)
        binding.switchView.isChecked = configuration.enabled
        binding.switchView.setOnCheckedChangeListener(changeListener)
    }

    private fun onCheckedChanged(view: NewShipmentPostageView, button: CompoundButton, isChecked: Boolean) {
        view.configuration?.let {
            // Reports the opposite of the configured enabled flag, not the switch's new checked
            // value: with enabled true, a flip reports false, and a second flip before a new
            // configuration arrives reports false again.
            it.listener.onPostageChanged(it.type, !it.enabled)
        }
    }

    init {
        val view = this

        changeListener = CompoundButton.OnCheckedChangeListener { button, checked ->
            onCheckedChanged(view, button, checked)
        }
    }
}
