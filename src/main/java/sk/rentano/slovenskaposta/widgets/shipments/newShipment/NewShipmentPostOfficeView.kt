/*
 * Shows the selected post office with its display name, address and opening hours, plus an
 * optional error message; a tap anywhere on the card only tells the listener that opening hours
 * were requested.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextRowsBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.helpers.OpeningHoursFormatter

class NewShipmentPostOfficeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                                          defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TextRowsBinding =
            TextRowsBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: NewShipmentPostOfficeConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    class NewShipmentPostOfficeConfiguration(val postOffice: PostOffice, val error: String?,
                                             val listener: PostOfficeListener): Serializable

    interface PostOfficeListener {
        fun onOpeningHoursClicked()
    }

    private fun setupView(configuration: NewShipmentPostOfficeConfiguration) {
        // Hidden first so the error row appears only while the current configuration carries a
        // non-null error.
        binding.errorTV.visibility = View.GONE

        configuration.error?.let {
            binding.errorTV.visibility = View.VISIBLE
            binding.errorTV.setText(it)
        }

        binding.textThree.setText(configuration.postOffice.displayName)
        binding.textOne.setText(configuration.postOffice.address)

        // OpeningHoursFormatter writes its result straight into openingHoursTV, so this view sets
        // no text for that row itself.
        OpeningHoursFormatter.formatOpeningHours(context, configuration.postOffice, binding.openingHoursTV)

        // The whole root is clickable, and the callback carries no post office, so the listener
        // must already know which office is shown.
        binding.root.setOnClickListener {
            onOpeningHoursClicked(configuration, it)
        }
    }

    private fun onOpeningHoursClicked(configuration: NewShipmentPostOfficeConfiguration, view: View) {
        configuration.listener.onOpeningHoursClicked()
    }
}
