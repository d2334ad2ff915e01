/*
 * Shows a post office's postal address and lets the user ask for its location. Assigning a
 * configuration writes the address into the second text and makes the third text clickable. A
 * click passes the office's coordinates to the configuration's listener as one string.
 */
package sk.rentano.slovenskaposta.widgets.post

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ThreeTextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.PostOffice

class PostOfficeAddressView : LinearLayout {

    private val binding: ThreeTextBinding =
        ThreeTextBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?,
                defStyle: Int) : super(context, attrs, defStyle)

    var configuration: PostOfficeAddressConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    private fun setupView(configuration: PostOfficeAddressConfiguration) {
        // The street goes on the first line, then the zip and city separated by a space.
        binding.secondText.text = configuration.postOffice.street + "\n" +
             configuration.postOffice.zip + " " + configuration.postOffice.city
        binding.thirdText.setOnClickListener {
            onAddressClicked(configuration, it)
        }
    }

    private fun onAddressClicked(configuration: PostOfficeAddressConfiguration, view: View) {
        // Offices without gps ignore the click. Otherwise lat and lng are joined by a comma with
        // no space, so 48.1 and 17.1 give "48.1,17.1".
        configuration.postOffice.gps?.let {
            configuration.listener.onLocationSelected(arrayOf(it.lat, it.lng).joinToString(","))
        }
    }

    class PostOfficeAddressConfiguration(
        val postOffice: PostOffice,
        val listener: AddressListener) : Serializable

    interface AddressListener {
        fun onLocationSelected(location: String)
    }
}
