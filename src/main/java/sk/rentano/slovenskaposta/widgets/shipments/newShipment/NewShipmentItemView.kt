/*
 * Renders a summary row for a chosen product. The category label is looked up in the application
 * resources. The description is a comma-separated line that joins the enabled service labels with
 * names mapped from the product's own service codes. Rendering runs whenever a non-null
 * configuration is assigned.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ThreeTextBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.LocalizedValue
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.helpers.ResourceHelper

class NewShipmentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                                    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ThreeTextBinding2 =
            ThreeTextBinding2.inflate(LayoutInflater.from(context), this, true)

    var configuration: NewShipmentItemConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    class NewShipmentItemConfiguration(val product: EphShipmentProduct,
                                       val services: Services,
                                       listener: ShipmentItemListener? = null): Serializable

    interface ShipmentItemListener {
    }

    private fun setupView(configuration: NewShipmentItemConfiguration) {
        val resources = PostaApplication.resources
        // If the application resources or that category key are missing, category is null and null
        // is passed to setText.
        val category: LocalizedValue? =
                resources?.parcelCategories?.get(configuration.product.category)
        binding.categoryTV.setText(category?.currentText)


        // Copied into a mutable list so the product's service names can be appended after the
        // enabled labels, which keeps that order in the joined text.
        val services: MutableList<String> = configuration.services.getEnabledServiceLabels(context).toMutableList()
        // A product with null services adds nothing, and mapNotNull drops any code for which
        // getRegionName returns null.
        services.addAll(configuration.product.services?.mapNotNull {ResourceHelper.getRegionName(it)} ?: listOf())

        binding.descriptionTV.visibility = View.GONE

        // For example, labels ["A"] plus one mapped name "B" give "A, B"; with no entries at all
        // the description stays hidden.
        if(services.isNotEmpty()) {
            binding.descriptionTV.visibility = View.VISIBLE
            binding.descriptionTV.setText(services.joinToString(", "))
        }
    }
}
