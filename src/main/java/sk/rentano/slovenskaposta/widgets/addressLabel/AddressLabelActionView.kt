/*
 * Shows a button row for one of two label actions, CHANGE_FORMAT or SELECT_POSITION, with the
 * button caption taken from the action's string resource. Taps on the button and on the row root
 * both report the same action type to the listener. The caller therefore tells the actions apart
 * by the ActionType argument.
 */
package sk.rentano.slovenskaposta.widgets.addressLabel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ButtonRowBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class AddressLabelActionView : LinearLayout {

    private val binding: ButtonRowBinding2 = ButtonRowBinding2.inflate(LayoutInflater.from(context), this, true)

    var configuration: AddressLabelActionConfiguration? = null
        set(value) {
            field = value

            value?.let {
                setupView(it)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    private fun setupView(configuration: AddressLabelActionConfiguration) {
        // action holds a string resource id, so the Int overload of setText resolves it to
        // localized text.
        binding.button.setText(configuration.actionType.action)
        
        binding.button.setOnClickListener { handleFormatClick(configuration, it) }
        // A tap on the row outside the button lands here and produces the same callback as a tap
        // on the button.
        binding.root.setOnClickListener { handlePositionClick(configuration, it) }
    }

    private fun handleFormatClick(configuration: AddressLabelActionConfiguration, view: View?) {
        configuration.listener.onActionSelected(configuration.actionType)
    }

    private fun handlePositionClick(configuration: AddressLabelActionConfiguration, view: View?) {
        configuration.listener.onActionSelected(configuration.actionType)
    }

    enum class ActionType(val action: Int) {
        CHANGE_FORMAT(R.string.change_format),
        SELECT_POSITION(R.string.select_position)
    }

    class AddressLabelActionConfiguration(val actionType: ActionType, val listener: ActionListener): Serializable

    interface ActionListener {
        fun onActionSelected(actionType: ActionType)
    }
}
