/*
 * Shows a post office's phone numbers as a single line in the secondary text of a two-text layout.
 * Setting a non-null configuration formats every number and writes the joined result; setting null
 * keeps whatever was shown before.
 */
package sk.rentano.slovenskaposta.widgets.post

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.DualTextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.PostOffice

class PostOfficeTelephoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var _configuration: PostOfficeTelephoneConfiguration? = null
    var configuration: PostOfficeTelephoneConfiguration?
        get() = _configuration
        set(value) {
            _configuration = value
            if (value != null) {
                setupView(value)
            }
        }

    private val binding: DualTextBinding = DualTextBinding.inflate(LayoutInflater.from(context), this, true)

    class PostOfficeTelephoneConfiguration(val postOffice: PostOffice, private val listener: TelephoneListener) : Serializable {

    }

    @Suppress("EmptyClassBlock")
    interface TelephoneListener {

    }

    /**
     * Delegates to the package-level helper of the same name, so every phone formatting rule lives
     * in that helper.
     */
    private fun formatPhone(phone: String): CharSequence {
        return sk.rentano.slovenskaposta.helpers.formatPhone(phone)
    }

    private fun setupView(configuration: PostOfficeTelephoneConfiguration) {
        // joinToString with no separator argument uses ", ", so two numbers become "first, second"
        // after each is formatted, and an empty list gives an empty string.
        val phones = configuration.postOffice.phones.joinToString { phone ->
            formatPhone(phone)
        }

        binding.secondaryText.text = phones
    }
}
