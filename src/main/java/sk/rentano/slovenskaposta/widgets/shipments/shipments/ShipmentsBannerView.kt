/*
 * Displays a verification banner card whose message and link text are chosen by a BannerType, and
 * forwards taps to a ShipmentsBannerListener. Setting configuration, directly or through
 * applyConfiguration from Java, fills the card and attaches both click handlers. A tap on the
 * image goes to onPrimaryAction and a tap on the link text goes to onSecondaryAction.
 */
package sk.rentano.slovenskaposta.widgets.shipments.shipments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ImageTextCardBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class ShipmentsBannerView: LinearLayout {

    private val binding: ImageTextCardBinding = ImageTextCardBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: ShipmentsBannerConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * Exposed to Java as applyConfiguration so its JVM name does not clash with the property
     * setter's own setConfiguration, and it only routes through that setter.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: ShipmentsBannerConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, style: Int): super(context, attributeSet, style)

    private fun onPrimaryClick(configuration: ShipmentsBannerConfiguration, view: View) {
        configuration.listener.onPrimaryAction()
    }

    private fun onSecondaryClick(configuration: ShipmentsBannerConfiguration, view: View) {
        configuration.listener.onSecondaryAction()
    }

    private fun setupView(configuration: ShipmentsBannerConfiguration) {
        with(binding) {
            primaryTextView.setText(configuration.type.description)
            tertiaryTextView.setText(configuration.type.verification)
            imageView.setOnClickListener { onPrimaryClick(configuration, it) }
            tertiaryTextView.setOnClickListener { onSecondaryClick(configuration, it) }
        }
    }

    interface ShipmentsBannerListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    class ShipmentsBannerConfiguration(val type: BannerType, val listener: ShipmentsBannerListener): Serializable

    /**
     * Each constant pairs a string resource for the banner message with one for the tappable link
     * text, giving phone, email or all-verification wording.
     */
    enum class BannerType(val description: Int, val verification: Int) {
        PHONE_NUMBER(R.string.banner_should_verify_phone, R.string.banner_should_verify_phone_link),
        EMAIL(R.string.banner_should_verify_email, R.string.banner_should_verify_email_link),
        ALL(R.string.banner_should_verify_all, R.string.banner_should_verify_all_link);
    }
}
