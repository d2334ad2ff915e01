/*
 * Shows a title and a list of text rows through a `RecyclerView` adapter. Each string in the
 * configuration becomes one info row that carries the shared copy flag. The adapter is built once
 * with this view as its handler and attached in the constructor. Each new configuration replaces
 * the whole row list.
 */
package sk.rentano.slovenskaposta.widgets.customsPackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.customspackage.holders.CustomsPackageAdapter
import app.customspackage.holders.CustomsPackageHandler
import app.ui.binding.HintsListBinding
import java.io.Serializable

/**
 * Titled list of string values shown through CustomsPackageAdapter, with this view passed as its
 * handler.
 */
class CustomsPackageInfoView: LinearLayout, CustomsPackageHandler {
    private val binding: HintsListBinding

    /**
     * Property initializers run right after the superclass constructor and before the constructor
     * body, so the adapter already exists when the body attaches it.
     */
    private val adapter = CustomsPackageAdapter(this)

    /**
     * As with the other widgets, only a non-null value triggers `setupView`, and null leaves the
     * current title and rows in place.
     */
    var configuration: CustomsPackageInfoConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: CustomsPackageInfoConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        binding = HintsListBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.adapter = adapter
    }

    private fun setupView(configuration: CustomsPackageInfoConfiguration) {
        binding.titleText.setText(configuration.label)

        // Builds one row per value, in list order, with every row sharing the same `ableToCopy`
        // flag. An empty `values` list passes an empty list to `replaceItems` while the title is
        // still set.
        val items = mutableListOf<CustomsPackageAdapter.CustomsPackageRow>()
        configuration.values.forEach {
            items.add(CustomsPackageAdapter.CustomsPackageRow.InfoItemRow(it, configuration.ableToCopy))
        }

        adapter.replaceItems(items)
    }

    // ----- MARK: - Configuration -----

    class CustomsPackageInfoConfiguration(@StringRes val label: Int,
                                           val values: List<String>,
                                           val ableToCopy: Boolean,
                                           listener: CustomsPackageInfoListener? = null): Serializable {
        private var listener: CustomsPackageInfoListener? = null
    }

    // ----- MARK: - Listener -----

    interface CustomsPackageInfoListener {

    }
}
