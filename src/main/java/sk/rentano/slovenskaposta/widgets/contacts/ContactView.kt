/*
 * Displays one contact row whose content and click behaviour come entirely from a
 * ContactConfiguration. Assigning configuration runs setupView, which fills in the name and
 * address and shows the edit icon only in SENDERS mode. It also routes taps back to the
 * configuration's listener as contact-id callbacks: a tap on the row selects, and a tap on the
 * edit icon edits.
 */
package sk.rentano.slovenskaposta.widgets.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ContactContentBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody

class ContactView : LinearLayout {
    enum class ContactMode {
        CONTACT,
        SENDERS
    }

    interface ContactListener {
        fun onEditClicked(id: String)

        fun onSelectClicked(id: String)
    }

    private val binding: ContactContentBinding

    /**
     * Null leaves the views as they were last set up; a non-null value rebinds everything, so the
     * same view can be reused for another contact.
     */
    var configuration: ContactConfiguration? = null
        set(configuration) {
            field = configuration
            if (configuration != null) {
                setupView(configuration)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        // Inflated with attachToParent true, so the contact layout becomes a child of this view at
        // construction.
        binding = ContactContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun onEditIconClicked(contactConfiguration: ContactConfiguration, view: View) {
        contactConfiguration.listener.onEditClicked(contactConfiguration.contact.id)
    }

    private fun onContactClicked(contactConfiguration: ContactConfiguration, view: View) {
        contactConfiguration.listener.onSelectClicked(contactConfiguration.contact.id)
    }

    private fun setupView(contactConfiguration: ContactConfiguration) {
        // Each text field is hidden first and shown only when its value is non-null, so a reused
        // view never keeps text from a previous contact.
        binding.contactNameTV.visibility = View.GONE
        val contactNameShortVersion = contactConfiguration.contact.contactNameShortVersion
        if (contactNameShortVersion != null) {
            binding.contactNameTV.visibility = View.VISIBLE
            binding.contactNameTV.text = contactNameShortVersion
        }
        val contactMode = contactConfiguration.mode
        when (contactMode) {
            ContactMode.CONTACT -> {
                binding.contactEditIV.visibility = View.GONE
                // An empty listener replaces any edit handler left from an earlier SENDERS
                // configuration.
                binding.contactEditIV.setOnClickListener { }
            }
            ContactMode.SENDERS -> {
                binding.contactEditIV.visibility = View.VISIBLE
                binding.contactEditIV.setOnClickListener { view -> onEditIconClicked(contactConfiguration, view) }
            }
        }
        binding.contactDescriptionTV.visibility = View.GONE
        val contactAddress = contactConfiguration.contact.contactAddress
        if (contactAddress != null) {
            binding.contactDescriptionTV.visibility = View.VISIBLE
            binding.contactDescriptionTV.text = contactAddress
        }
        // Tapping anywhere on the row reports the contact id through onSelectClicked.
        binding.getRoot().setOnClickListener { view: View -> onContactClicked(contactConfiguration, view) }
    }

    class ContactConfiguration(val contact: ContactResultBody, val mode: ContactMode, val listener: ContactListener) : Serializable
}
