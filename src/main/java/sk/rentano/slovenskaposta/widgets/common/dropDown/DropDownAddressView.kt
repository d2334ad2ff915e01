/*
 * A single row in an address drop-down. Assigning a configuration puts the street line in the
 * second text and the zip plus city in the first text. Tapping anywhere on the row hands the
 * address back to the listener.
 */
package sk.rentano.slovenskaposta.widgets.common.dropDown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.DualTextItemBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody

class DropDownAddressView : LinearLayout {

    /**
     * This pairs the address shown in the row with the listener that receives it when the row is
     * tapped.
     */
    class DropDownAddressConfiguration(
        val address: AddressResultBody,
        val listener: AddressListener
    ) : Serializable

    interface AddressListener {
        fun onAddressClick(address: AddressResultBody)
    }

    private val binding = DualTextItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each non-null assignment rewrites both texts and the click target. Assigning null leaves the
     * row as it was.
     */
    var configuration: DropDownAddressConfiguration? = null
        set(value) {
            field = value

            if (value != null) {
                setupView(value)
            }
        }

    private fun setupView(configuration: DropDownAddressConfiguration) {
        binding.secondText.text = configuration.address.getOneLineStreet()
        // The place_in_town resource is used as a format pattern, with zip as the first argument
        // and city as the second. The resource decides where each one appears.
        binding.firstText.text =
            String.format(
                context.getString(R.string.place_in_town),
                configuration.address.zip,
                configuration.address.city
            )

        // The listener is on the root view, so the whole row is clickable. Each new configuration
        // replaces the previous listener.
        binding.root.setOnClickListener { view -> handleClick(configuration, view) }
    }

    companion object {
        /**
         * The address comes from the captured configuration, not from the view that was clicked.
         */
        private fun handleClick(configuration: DropDownAddressConfiguration, view: View) {
            configuration.listener.onAddressClick(configuration.address)
        }
    }
}
