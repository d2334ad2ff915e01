/*
 * A reusable button with an inline progress spinner, styled from a fixed set of button types.
 * Assigning a configuration, through the property or through applyConfiguration from Java, sets
 * the type's label, background, text color and enabled state, and routes clicks to the listener
 * with that type. setupLoading(true) disables the button, clears its label and shows the spinner.
 * setupLoading(false) applies the stored configuration again, which undoes all of that. If no
 * configuration was ever set, ending loading changes nothing, so the spinner stays visible with an
 * empty label.
 */
package sk.rentano.slovenskaposta.widgets.common.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonProgressBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class ButtonView : LinearLayout {

    /**
     * Each constant holds a string resource for the label, a drawable for the background and a
     * color resource. The color is used both for the text and for the spinner tint. Filled
     * bg_button entries pair with sp_dark_blue and bordered entries with sp_grey6.
     * SHIPMENT_REJECTED differs, using bg_button_red with sp_dark_blue. The two CONTINUE entries
     * share a label and differ only in style.
     */
    enum class ButtonType(val text: Int, val background: Int, val textColor: Int) {
        CONTINUE_SP_BLUE(
            R.string.continue_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        CONTINUE_GREY6(
            R.string.continue_button,
            R.drawable.bg_button_border,
            R.color.sp_grey6
        ),
        EDIT(
            R.string.edit_button,
            R.drawable.bg_button_border,
            R.color.sp_grey6
        ),
        SEND_REQUEST(
            R.string.send_request_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        REFUSE_REPRESENTATION(
            R.string.refuse_representation_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        SHIPMENT_REJECTED(
            R.string.shipment_rejected_button,
            R.drawable.bg_button_red,
            R.color.sp_dark_blue
        ),
        ADD_SHIPMENT(
            R.string.add_shipment_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        CREATE_ACCOUNT(
            R.string.create_account_button,
            R.drawable.bg_button_border,
            R.color.sp_grey6
        ),
        SIGN_IN(
            R.string.signing_in_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        SEND(
            R.string.send_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        CONFIRMATION(
            R.string.confirm_button,
            R.drawable.bg_button_border,
            R.color.sp_grey6
        ),
        RECLAMATION(
            R.string.reclamation_button,
            R.drawable.bg_button_border,
            R.color.sp_grey6
        ),
        START_USING(
            R.string.how_to_start_using_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        SEND_RECLAMATION(
            R.string.send_reclamation_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        ADDRESS_LABEL(
            R.string.address_label_button,
            R.drawable.bg_button_border,
            R.color.sp_grey6
        ),
        GENERATE_ADDRESS_LABEL(
            R.string.generate_address_label_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        ONLINE_PAYMENT(
            R.string.online_payment_button,
            R.drawable.bg_button,
            R.color.sp_dark_blue
        ),
        COD_CONFIRMATION(
            R.string.cod_confirmation_button,
            R.drawable.bg_button_border,
            R.color.sp_grey6
        ),
        INVOICE(
            R.string.invoice_button,
            R.drawable.bg_button_border,
            R.color.sp_grey6
        ),
    }

    /**
     * Only the type decides how the button looks; enabled defaults to true. The listener is given
     * the type on click, so a single listener can serve several buttons by branching on it.
     */
    class ButtonConfiguration(
        val type: ButtonType,
        val enabled: Boolean = true,
        val listener: ButtonListener
    ) : Serializable

    interface ButtonListener {
        fun onButtonClick(type: ButtonType)
    }

    /**
     * With attachToRoot set to true, the inflated button and progressBar become children of this
     * LinearLayout. This initializer runs after the super constructor, so context is already
     * available.
     */
    private val binding = ButtonProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is the two-argument form used when the view is inflated from XML, and it passes 0 as
     * defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The value is stored first, so refresh can use it later. Assigning null only clears the
     * stored value and leaves the current look and click listener in place.
     */
    var configuration: ButtonConfiguration? = null
        set(value) {
            field = value

            if (value != null) {
                setupView(value)
            }
        }

    /**
     * The property setter already compiles to setConfiguration with this same parameter. Renaming
     * this function for the JVM avoids a signature clash and gives Java callers a separate entry
     * point.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: ButtonConfiguration?) {
        this.configuration = configuration
    }

    /**
     * This resets everything that showLoading changes: it hides the spinner, restores the label
     * and reapplies the enabled state. That is why refresh can end loading just by calling it.
     */
    private fun setupView(configuration: ButtonConfiguration) {
        binding.progressBar.visibility = GONE
        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    configuration.type.textColor
                )
            )
        binding.button.setText(configuration.type.text)
        binding.button.setBackgroundResource(configuration.type.background)

        binding.button.setTextColor(
            ContextCompat.getColor(
                context,
                configuration.type.textColor
            )
        )

        // The dimming is applied after styling, so a disabled configuration ends at alpha 0.38
        // rather than 1.
        setEnabledState(configuration.enabled)

        // A new lambda replaces any earlier click listener and captures this configuration. A
        // click therefore always reports the type that was applied last.
        binding.button.setOnClickListener { view -> handleClick(configuration, view) }
    }

    /**
     * The false branch does not hide the spinner directly; it relies on refresh running setupView
     * with the stored configuration.
     */
    fun setupLoading(isLoading: Boolean) {

        if (isLoading) {
            showLoading()
        } else {
            refresh()
        }
    }

    /**
     * isEnabled and alpha are always set together. For example, passing false gives a dimmed
     * button at 0.38 that does not fire clicks.
     */
    private fun setEnabledState(enabled: Boolean) {
        binding.button.isEnabled = enabled
        if (enabled) {
            binding.button.alpha = 1f
        } else {
            binding.button.alpha = 0.38f
        }
    }

    /**
     * This does nothing when no configuration has been set.
     */
    private fun refresh() {
        configuration?.let { setupView(it) }
    }

    /**
     * Disabling the button stops clicks while loading, and clearing the text leaves the spinner as
     * the only visible content.
     */
    private fun showLoading() {
        setEnabledState(false)
        binding.button.text = ""

        binding.progressBar.visibility = VISIBLE
    }

    companion object {
        /**
         * The target is read only from the configuration that was passed in, with no instance
         * state, so this can live in the companion object.
         */
        private fun handleClick(configuration: ButtonConfiguration, view: View) {
            configuration.listener.onButtonClick(configuration.type)
        }
    }
}
