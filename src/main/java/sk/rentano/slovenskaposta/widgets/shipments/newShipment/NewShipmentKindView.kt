/*
 * Shows one priced product as a selectable card. Category, delivery and size names come from
 * ResourceHelper lookups on the product's codes, and the icon comes from mapping the category to a
 * ShipmentKindType. The price is shown plain or wrapped in a format string, depending on whether
 * it is final. Tapping the content area passes the product and its mapped kind to the
 * configuration's listener.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.DetailCardBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.formatAmount

class NewShipmentKindView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                                    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: DetailCardBinding =
            DetailCardBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: NewShipmentKindConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * Each constant lists the category codes it covers; no code appears under two constants, so
     * search order does not change the result.
     */
    enum class ShipmentKindType(val categories: List<String>, val icon: Int) {
        REGISTERED_LETTER(listOf("1"), R.drawable.ic_letter),
        INSURED_LETTER(listOf("2"), R.drawable.ic_letter_register),
        ORDINARY_LETTER(listOf("30"), R.drawable.ic_letter),
        PACKAGE(listOf("4", "4:da", "4:dp", "4:db"), R.drawable.ic_package),
        EXPRESS_COURIER(listOf("8", "8:da", "8:dp", "8:db"), R.drawable.ic_parcel),
        EMS(listOf("10"), R.drawable.ic_parcel),
        EPG_11(listOf("11"), R.drawable.ic_parcel);

        companion object {
            /**
             * Unlisted codes fall back to REGISTERED_LETTER: "4:dp" yields PACKAGE, while a code
             * such as "5" yields REGISTERED_LETTER and its letter icon.
             */
            fun fromCategory(category: String): ShipmentKindType =
                    values().find { it.categories.contains(category) } ?: REGISTERED_LETTER
        }
    }

    class NewShipmentKindConfiguration(val product: EphShipmentProduct,
                                       private val properties: Properties,
                                       private val services: Services,
                                       val listener: ShipmentKindListener): Serializable

    interface ShipmentKindListener {
        fun onKindSelected(product: EphShipmentProduct, kindType: ShipmentKindType)
    }

    private fun setupView(configuration: NewShipmentKindConfiguration) {
        val category = ResourceHelper.getCategoryName(configuration.product.category)
        val delivery = ResourceHelper.getDeliveryName(configuration.product.deliveryCode)
        val size = ResourceHelper.getSizeName(configuration.product.sizeCode)
        binding.footerText.setText(category)
        binding.detailText.setText(delivery)
        binding.titleText.setText(size)

        // Compared with true, so a null featured flag hides the badge the same way false does.
        binding.featuredTV.visibility = if (configuration.product.featured == true) View.VISIBLE else View.GONE


        val kindType = ShipmentKindType.fromCategory(configuration.product.category)
        binding.iconView.setImageResource(kindType.icon)

        val amount = formatAmount(configuration.product.price.amount, context)
        // A final price shows the formatted amount alone; otherwise the amount is substituted into
        // the of_the_text string resource.
        if (configuration.product.price.final) {
            binding.valueText.text = amount
        } else {
            binding.valueText.text = String.format(context.getString(R.string.of_the_text), amount)
        }

        // The click is attached to contentLayout, not the root, and captures the kindType computed
        // above, so the listener receives the same kind the icon shows.
        binding.contentLayout.setOnClickListener {
            onKindClicked(configuration, kindType, it)
        }
    }

    private fun onKindClicked(configuration: NewShipmentKindConfiguration,
                              kindType: ShipmentKindType, view: View) {
        configuration.listener.onKindSelected(configuration.product, kindType)
    }
}
