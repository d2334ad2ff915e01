/*
 * Fills an empty-state block with an icon, a title, a subtitle and an optional button, all taken
 * from one EmptyType. The button's click is routed to configuration.listener. Each type fixes a
 * drawable, two string resources and, where it has one, a button type. Setting configuration
 * redraws every part, so switching the type on a view already shown replaces all of them.
 */
package sk.rentano.slovenskaposta.widgets.common.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ButtonRowBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView

class EmptyView : LinearLayout, ButtonView.ButtonListener {

    private val binding = ButtonRowBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: EmptyConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * This three-argument constructor is the one the two-argument constructor uses during XML
     * inflation, passing a style of 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * JvmName keeps this method from clashing with the property setter, whose JVM signature is the
     * same.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: EmptyConfiguration) {
        this.configuration = configuration
    }

    private fun setupView(configuration: EmptyConfiguration) {
        binding.let {
            it.iconView.setImageResource(configuration.type.icon)
            it.titleText.setText(configuration.type.title)
            it.subtitleText.setText(configuration.type.description)
            // Types without an action, such as a signed-in user's empty list, hide the button.
            it.buttonView.visibility = View.GONE
            configuration.type.buttonType?.let { type ->
                it.buttonView.visibility = View.VISIBLE
                // This view is the button's listener, so each click goes through onButtonClick
                // before reaching configuration.listener.
                it.buttonView.configuration = ButtonView.ButtonConfiguration(type, listener = this)
            }
        }
    }

    /**
     * Dropped while no configuration is set.
     */
    override fun onButtonClick(type: ButtonView.ButtonType) {
        // The button type is not passed on; the listener only hears onAction.
        configuration?.listener?.onAction()
    }

    interface Listener {
        fun onAction()
    }

    class EmptyConfiguration(val type: EmptyType, val listener: Listener) : Serializable

    /**
     * Received and sent variants share a title and a drawable. They differ in description and in
     * whether SIGN_IN is offered, and only the not-signed-in types offer it.
     */
    enum class EmptyType(val icon: Int, val title: Int, val description: Int, val buttonType: ButtonView.ButtonType?) {
        EMPTY_NOT_LOGGED_RECEIVED_SHIPMENTS(R.drawable.img_package, R.string.empty_received_shipments_title, R.string.empty_not_logged_received_shipments_description, ButtonView.ButtonType.SIGN_IN),
        EMPTY_NOT_LOGGED_SENT_SHIPMENTS(R.drawable.img_mail_envelope, R.string.empty_sent_shipments_title, R.string.empty_not_logged_sent_shipments_description, ButtonView.ButtonType.SIGN_IN),
        EMPTY_LOGGED_RECEIVED_SHIPMENTS(R.drawable.img_package, R.string.empty_received_shipments_title, R.string.empty_logged_received_shipments_description, null),
        EMPTY_LOGGED_SENT_SHIPMENTS(R.drawable.img_mail_envelope, R.string.empty_sent_shipments_title, R.string.empty_logged_sent_shipments_description, null),
    }
}
