/*
 * Shows a customs procedure as rows in a single recycler view. Assigning a configuration builds
 * the rows from the procedure's goods items, sender, recipient and barcode, then hands them to the
 * adapter. The adapter gets this view as its handler. Setting the configuration to null leaves the
 * rows already shown in place.
 */
package sk.rentano.slovenskaposta.widgets.customsPackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.customspackage.holders.CustomsPackageAdapter
import app.customspackage.holders.CustomsPackageHandler
import app.ui.binding.RecyclerOnlyBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

class CustomsPackageView @JvmOverloads constructor(context: Context, set: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, set, defStyleAttr), CustomsPackageHandler {

    /**
     * Input for one render; only the procedure, barcode and delimiter flag are read when the rows
     * are built.
     */
    class CustomsPackageConfiguration(
        val customsProcedure: CustomsProcedureResultBody,
        val barcode: String?,
        val showDelimiter: Boolean,
        listener: Listener? = null
    ) : Serializable {
        private var listener: Listener? = null
    }

    interface Listener {
    }

    /**
     * Each non-null assignment rebuilds the full row list from scratch.
     */
    var configuration: CustomsPackageConfiguration? = null
        set(value) {
            field = value

            if (value != null) setupView(value)
        }

    /**
     * The JvmName stops this setter from clashing on the JVM with the setConfiguration that the
     * property generates.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: CustomsPackageConfiguration?) {
        this.configuration = configuration
    }

    private val binding = RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CustomsPackageAdapter(this)

    /**
     * This has to come after binding and adapter, because Kotlin runs initialisers and init blocks
     * in the order they are declared.
     */
    init {
        binding.recyclerView.adapter = adapter
    }

    /**
     * Row order is one item row per customs item, then a space-24, delimiter and space-8 block if
     * either party exists, then sender, recipient, the info row that is always added, and a
     * closing delimiter when showDelimiter is set. For example, two items, only a sender and
     * showDelimiter false give 2 + 3 + 1 + 1 = 7 rows.
     */
    private fun setupView(configuration: CustomsPackageConfiguration) {
        val items = mutableListOf<CustomsPackageAdapter.CustomsPackageRow>()

        configuration.customsProcedure.customItems?.forEach {
            items.add(CustomsPackageAdapter.CustomsPackageRow.PackageItemRow(it.description, it.pieces, it.price))
        }

        // The spacer and delimiter only separate the goods from the addresses, so they are skipped
        // when neither address is present.
        if (configuration.customsProcedure.sender != null || configuration.customsProcedure.recipient != null) {
            items.add(CustomsPackageAdapter.CustomsPackageRow.SpaceRow(SpaceSize.SPACE_24))
            items.add(CustomsPackageAdapter.CustomsPackageRow.DelimiterRow())
            items.add(CustomsPackageAdapter.CustomsPackageRow.SpaceRow(SpaceSize.SPACE_8))
        }

        configuration.customsProcedure.sender?.let {
            items.add(CustomsPackageAdapter.CustomsPackageRow.AddressRow(CustomsPackageAddressView.AddressType.SENDER, it))
        }

        configuration.customsProcedure.recipient?.let {
            items.add(CustomsPackageAdapter.CustomsPackageRow.AddressRow(CustomsPackageAddressView.AddressType.ADDRESSEE, it))
        }
        items.add(
            CustomsPackageAdapter.CustomsPackageRow.InfosRow(configuration.customsProcedure, configuration.barcode)
        )

        if (configuration.showDelimiter) {
            items.add(
                CustomsPackageAdapter.CustomsPackageRow.DelimiterRow()
            )
        }
        adapter.replaceItems(items)
    }
}
