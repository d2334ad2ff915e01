/*
 * Shows a post office's name, its address, and its opening hours from a configuration. It forwards
 * taps on the list layout to the configured listener as a map request. The map sub-mode is BBOX
 * for BBOX offices and POST for all others.
 */
package sk.rentano.slovenskaposta.widgets.shipments.receivedShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextsWithListBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.OpeningHoursFormatter
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode

class ReceivedShipmentPostInfoView : LinearLayout {

    var configuration: ReceivedShipmentPostInfoConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    private val binding: TextsWithListBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val layoutInflater = LayoutInflater.from(context)
        binding = TextsWithListBinding.inflate(layoutInflater, this, true)
    }

    /**
     * Unlike the other widget configurations, the listener here is required, because a tap always
     * calls it.
     */
    data class ReceivedShipmentPostInfoConfiguration(
        val postOfficeModel: PostOfficeModel,
        val listener: PostOfficeListener
    ) :
        Serializable

    private fun setupView(config: ReceivedShipmentPostInfoConfiguration) {
        binding.hint.text = config.postOfficeModel.name

        // Empty street or city parts are skipped, and the rest are joined with ", ". For example,
        // an empty street and the city "Nitra" give just "Nitra".
        val list = arrayOf(config.postOfficeModel.street, config.postOfficeModel.city)
        val values = ArrayList<CharSequence>()
        for (item in list) {
            if (item.isNotEmpty()) {
                values.add(item)
            }
        }
        binding.value.text = values.joinToString()
        // The formatter fills `postHoursDistanceTV` from a PostOffice built from the model.
        OpeningHoursFormatter.formatOpeningHours(context,
            PostOffice(config.postOfficeModel),
            binding.postHoursDistanceTV
        )
        // The click listener is replaced on each configuration, so a tap uses the config that was
        // set last.
        binding.listLayout.setOnClickListener { onMapClick(config, it) }
    }

    interface PostOfficeListener {
        fun onMapRequested(id: String, mode: MapFragmentSubMode)
    }

    companion object {

        /**
         * Passes the model's id together with the sub-mode to `onMapRequested`. The clicked view
         * is not used.
         */
        private fun onMapClick(config: ReceivedShipmentPostInfoConfiguration, it: View) {
            val subMode = if (PostOfficeType.getPostOfficeTypeByCode(config.postOfficeModel.type) == PostOfficeType.BBOX) {
                MapFragmentSubMode.BBOX
            } else {
                MapFragmentSubMode.POST
            }

            config.listener.onMapRequested(config.postOfficeModel.id, subMode)
        }
    }
}
