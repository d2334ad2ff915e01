/*
 * Shows a shipment's category and its services as text. Each code in the configuration is looked
 * up in the category and service tables held by PostaApplication.resources, and the entry's
 * currentText fills the layout. The first label is always hidden. The services line appears only
 * when at least one service resolves to non-empty text.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ThreeTextBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.application.PostaApplication

class SentShipmentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    interface ItemListener

    class SentShipmentItemConfiguration(
            val category: String,
            val services: List<String>?,
            private var listener: ItemListener? = null
    ) : Serializable

    var configuration: SentShipmentItemConfiguration? = null
        set(value) {
            field = value
            // Assigning null leaves the texts from the previous configuration in place.
            value?.let { setupView(it) }
        }

    private val binding: ThreeTextBinding2 = ThreeTextBinding2.inflate(LayoutInflater.from(context), this, true)

    private fun setupView(configuration: SentShipmentItemConfiguration) {
        binding.itemLabelTV.visibility = View.GONE
        // The category label gets null text when the resources, the category table or the entry
        // for this code is missing.
        val category = PostaApplication.resources?.let {
            it.parcelCategories?.get(configuration.category)?.currentText
        }
        binding.categoryTV.text = category

        // The label is hidden before the services are checked, so a reused view whose new services
        // all fail to resolve shows no stale text.
        binding.descriptionTV.visibility = View.GONE
        val labels = mutableListOf<String>()
        // A service that does not resolve adds an empty string, and the filter below drops it. For
        // example, services A, X and B with X unknown show A's and B's texts joined by the default
        // ", " separator. A null services list adds nothing.
        configuration.services?.forEach { service ->
            val label = PostaApplication.resources?.let {
                it.parcelServices?.get(service)?.currentText
            } ?: ""
            labels.add(label)
        }
        val serviceText = labels.filter { it.isNotEmpty() }.joinToString()
        if (serviceText.isNotEmpty()) {
            binding.descriptionTV.visibility = View.VISIBLE
            binding.descriptionTV.text = serviceText
        }
    }
}
