/*
 * Content of the active-ticket dialog: callers push ticket details into fixed text lines through
 * the setters. A tap on the first line goes to the listener from the current configuration. No tap
 * handler exists until a configuration is assigned, so taps before that do nothing.
 */
package sk.rentano.slovenskaposta.widgets.alertDialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.TextLabelsBinding
import java.io.Serializable

class ActiveTicketAlertDialogView : LinearLayout {

    var configuration: ActiveTicketAlertDialogConfiguration? = null
        set(value) {
            field = value
            // Null leaves the earlier click listener installed, still bound to the previous
            // configuration.
            value?.let { setupView(it) }
        }

    private val binding: TextLabelsBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = TextLabelsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Exposed directly so callers can fill in the opening times without a dedicated setter.
     */
    val ticketPostOfficeOpenedTimesTV: TextView
        get() = binding.ticketPostOfficeOpenedTimesTV

    private fun setupView(configuration: ActiveTicketAlertDialogConfiguration) {
        // The lambda captures this configuration, so a later assignment replaces the handler and
        // the old listener stops receiving taps.
        binding.textLine1.setOnClickListener { handleActionClick(configuration, it) }
    }

    /**
     * Each setter writes to one fixed line of the binding; `textLine5` is not written by this
     * class.
     */
    fun setTicketNumberText(text: String) {
        binding.textLine2.text = text
    }

    fun setTicketPostOfficeAddressText(text: String) {
        binding.textLine3.text = text
    }

    fun setTicketPostOfficeNameText(text: String) {
        binding.textLine4.text = text
    }

    fun setTicketServiceNameText(text: String) {
        binding.textLine6.text = text
    }

    private fun handleActionClick(configuration: ActiveTicketAlertDialogConfiguration, view: View) {
        // Notifies the listener captured at setup; the clicked view is passed in but not
        // consulted.
        configuration.listener.onActionClicked()
    }

    class ActiveTicketAlertDialogConfiguration(
        val listener: ActiveTicketAlertListener,
    ) : Serializable

    interface ActiveTicketAlertListener {
        fun onActionClicked()
    }
}
