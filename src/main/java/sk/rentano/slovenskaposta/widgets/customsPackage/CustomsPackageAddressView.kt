/*
 * Shows one customs-package address as up to five text rows of an inflated layout, and picks which
 * rows appear from which address fields are filled. Assigning `configuration`, through the
 * property or the Java-visible `applyConfiguration`, stores it and runs `setupView`. A null value
 * is stored but leaves the rows as last drawn. `setupView` sets the type label, then hides each
 * optional row and shows it again only when its data is present. `AddressType` picks the label and
 * whether zip or city comes first.
 */
package sk.rentano.slovenskaposta.widgets.customsPackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.ui.binding.FiveTextViewsBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.EckAddressResultBody
import sk.rentano.slovenskaposta.helpers.ResourceHelper

class CustomsPackageAddressView: LinearLayout {
    private val binding: FiveTextViewsBinding

    /**
     * The custom setter rebuilds the rows only for a non-null value, so setting null keeps
     * whatever the previous configuration rendered.
     */
    var configuration: CustomsPackageAddressConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * `JvmName` gives the Java-facing method a different name from the setter the `var` property
     * already generates, which would otherwise clash on the JVM.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: CustomsPackageAddressConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // The binding is inflated and attached to this view in the constructor, before any
        // configuration can be assigned, because `setupView` writes straight into it.
        binding = FiveTextViewsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: CustomsPackageAddressConfiguration) {

        binding.thirdText.setText(configuration.addressType.label)

        // Rows are hidden first so that a row shown for an earlier configuration does not stay
        // visible when the new address lacks that data.
        binding.fifthText.visibility = View.GONE

        // Organization takes priority over a personal name. The name line needs both name and
        // surname to be non-empty, so name "Jan" with a null surname shows no fifth row.
        if (!configuration.address.organization.isNullOrEmpty()) {
            binding.fifthText.visibility = View.VISIBLE
            binding.fifthText.setText(configuration.address.organization)
        } else if (!configuration.address.name.isNullOrEmpty() && !configuration.address.surname.isNullOrEmpty()) {
            binding.fifthText.visibility = View.VISIBLE
            binding.fifthText.setText("${configuration.address.name ?: ""} ${configuration.address.surname ?: ""}")
        }

        binding.secondText.visibility = View.GONE
        // Any non-null country shows the second row, even an empty string.
        configuration.address.country?.let {
            binding.secondText.visibility = View.VISIBLE
            binding.secondText.setText(ResourceHelper.getCountryName(it))
        }

        binding.firstText.visibility = View.GONE
        binding.fourthText.visibility = View.GONE

        when(configuration.addressType) {
            AddressType.ADDRESSEE -> {
                // The addressee line puts zip before city, so zip "81102" and city "Bratislava"
                // give "81102 Bratislava". If either is missing, the row stays hidden.
                if (!configuration.address.city.isNullOrEmpty() && !configuration.address.zip.isNullOrEmpty()) {
                    binding.firstText.visibility = View.VISIBLE
                    binding.firstText.setText("${configuration.address.zip} ${configuration.address.city}")
                }

                val street = mutableListOf<CharSequence>()
                // Joins both numbers with a slash when both are present, for example "123/4".
                // Otherwise it uses whichever one is set, and the result may still be null or
                // empty.
                val number = if (!configuration.address.streetRegNumber.isNullOrEmpty()
                    && !configuration.address.streetNumber.isNullOrEmpty()) "${configuration.address.streetRegNumber}/${configuration.address.streetNumber}"
                else if (!configuration.address.streetRegNumber.isNullOrEmpty()) configuration.address.streetRegNumber
                else configuration.address.streetNumber

                number?.let {
                    if (it.isNotEmpty()) street.add(it)
                }
                configuration.address.street?.let {
                    if (it.isNotEmpty()) street.add(it)
                }

                // Parts are added as number then street, so "123/4" and street "Hlavná" give
                // "123/4 Hlavná". When both are missing or empty, the row stays hidden.
                if (street.isNotEmpty()) {
                    binding.fourthText.visibility = View.VISIBLE
                    binding.fourthText.setText(street.joinToString(" "))
                }
            }

            AddressType.SENDER -> {
                if (!configuration.address.city.isNullOrEmpty() && !configuration.address.zip.isNullOrEmpty()) {
                    binding.firstText.visibility = View.VISIBLE
                    // The sender line differs from the addressee branch only here, putting city
                    // before zip.
                    binding.firstText.setText("${configuration.address.city} ${configuration.address.zip}")
                }

                val street = mutableListOf<CharSequence>()
                val number = if (!configuration.address.streetRegNumber.isNullOrEmpty()
                    && !configuration.address.streetNumber.isNullOrEmpty()) "${configuration.address.streetRegNumber}/${configuration.address.streetNumber}"
                else if (!configuration.address.streetRegNumber.isNullOrEmpty()) configuration.address.streetRegNumber
                else configuration.address.streetNumber

                number?.let {
                    if (it.isNotEmpty()) street.add(it)
                }
                configuration.address.street?.let {
                    if (it.isNotEmpty()) street.add(it)
                }

                if (street.isNotEmpty()) {
                    binding.fourthText.visibility = View.VISIBLE
                    binding.fourthText.setText(street.joinToString(" "))
                }
            }
        }
    }

    // ----- MARK: - Configuration -----

    class CustomsPackageAddressConfiguration(val addressType: AddressType,
                                              val address: EckAddressResultBody,
                                              listener: AddressListener? = null): Serializable {
        private var listener: AddressListener? = null
    }

    // ----- MARK: - AddressType -----

    enum class AddressType(@StringRes val label: Int) {
        /**
         * The label resource is written into `thirdText` as the row heading.
         */
        SENDER(R.string.package_from_label),
        ADDRESSEE(R.string.package_to_label)
    }

    // ----- MARK: - Listener -----

    interface AddressListener {

    }
}
