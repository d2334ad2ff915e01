/*
 * A single row in a contact drop-down. Assigning a configuration shows the contact's short name in
 * the second text and its address in the first text. Tapping anywhere on the row passes the
 * contact object back to the listener, so the caller gets the whole record and not just the
 * displayed strings.
 */
package sk.rentano.slovenskaposta.widgets.common.dropDown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.DualTextItemBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody

class DropDownContactView : LinearLayout {

    /**
     * This pairs the contact shown in the row with the listener that receives it when the row is
     * tapped.
     */
    class DropDownContactConfiguration(
        val contact: ContactResultBody,
        val listener: ContactListener
    ) : Serializable

    interface ContactListener {
        fun onContactClick(contact: ContactResultBody)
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
     * row unchanged.
     */
    var configuration: DropDownContactConfiguration? = null
        set(value) {
            field = value

            if (value != null) {
                setupView(value)
            }
        }

    private fun setupView(configuration: DropDownContactConfiguration) {
        // The short version of the name is shown here, but the full contact is what reaches the
        // listener.
        binding.secondText.text = configuration.contact.contactNameShortVersion
        binding.firstText.text = configuration.contact.contactAddress
        // The listener is on the root, so the whole row is clickable. A new configuration replaces
        // the earlier listener.
        binding.root.setOnClickListener { view -> handleClick(configuration, view) }
    }

    companion object {
        private fun handleClick(configuration: DropDownContactConfiguration, view: View) {
            configuration.listener.onContactClick(configuration.contact)
        }
    }
}
