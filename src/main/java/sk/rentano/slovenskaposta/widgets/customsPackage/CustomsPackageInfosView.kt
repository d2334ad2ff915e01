/*
 * Builds up to four info blocks from a customs procedure and an optional barcode: storage id,
 * barcode, postage and insurance. Each block is a nested `CustomsPackageInfoView` given its own
 * single-value configuration. Assigning `configuration` runs `setupView`, which hides all four
 * blocks and then shows only those with data. Money values go through `formatAmount` with this
 * view's context, and only the barcode block allows copying.
 */
package sk.rentano.slovenskaposta.widgets.customsPackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.CustomsPackageInfoGuidelineBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody
import sk.rentano.slovenskaposta.helpers.formatAmount

class CustomsPackageInfosView: LinearLayout {
    private val binding: CustomsPackageInfoGuidelineBinding

    /**
     * A non-null assignment rebuilds all four blocks, and null leaves them as last drawn.
     */
    var configuration: CustomsPackageInfosConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: CustomsPackageInfosConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        binding = CustomsPackageInfoGuidelineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: CustomsPackageInfosConfiguration) {
        // Setup views
        binding.packageInfo4.visibility = View.GONE
        // All blocks are hidden before the checks so that a block shown for an earlier
        // configuration does not linger when its value is now null.
        binding.packageInfo1.visibility = View.GONE
        binding.packageInfo3.visibility = View.GONE
        binding.packageInfo2.visibility = View.GONE

        configuration.customsProcedure.storageId?.let { storageId ->
            binding.packageInfo4.visibility = View.VISIBLE

            // The storage id is shown as a single value and cannot be copied.
            binding.packageInfo4.configuration = CustomsPackageInfoView.CustomsPackageInfoConfiguration(
                label = R.string.package_storage_id_label,
                values = listOf(storageId),
                ableToCopy = false)
        }

        configuration.barcode?.let { barcode ->
            binding.packageInfo1.visibility = View.VISIBLE

            // The barcode is the only block built with `ableToCopy` set to true.
            binding.packageInfo1.configuration = CustomsPackageInfoView.CustomsPackageInfoConfiguration(
                label = R.string.package_barcode,
                values = listOf(barcode),
                ableToCopy = true)
        }

        // Comparing the nullable flag with `== false` means postage is shown only when
        // `postageDefault` is explicitly false. When it is null or true, the block stays hidden
        // even if a postage amount exists.
        if (configuration.customsProcedure.postageDefault == false) {
            configuration.customsProcedure.postage?.let { postage ->
                binding.packageInfo3.visibility = View.VISIBLE

                // The amount is turned into display text by `formatAmount` using this view's
                // context.
                binding.packageInfo3.configuration = CustomsPackageInfoView.CustomsPackageInfoConfiguration(
                    label = R.string.package_postage_label,
                    values = listOf(formatAmount(postage, context)),
                    ableToCopy = false)
            }
        }

        // Insurance is shown whenever it is non-null, independent of the `postageDefault` flag.
        configuration.customsProcedure.insurance?.let { insurance ->
            binding.packageInfo2.visibility = View.VISIBLE

            binding.packageInfo2.configuration = CustomsPackageInfoView.CustomsPackageInfoConfiguration(
                label = R.string.package_insurance_label,
                values = listOf(formatAmount(insurance, context)),
                ableToCopy = false)
        }
    }

    // ----- MARK: - Configuration -----

    class CustomsPackageInfosConfiguration(val customsProcedure: CustomsProcedureResultBody,
                                            val barcode: String?,
                                            listener: CustomsPackageInfosListener? = null): Serializable {
        private var listener: CustomsPackageInfosListener? = null
    }

    // ----- MARK: - Listener -----

    interface CustomsPackageInfosListener {

    }
}
