package sk.rentano.slovenskaposta.widgets.fensaNex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.fensanex.holders.FensaNexAdapter
import app.fensanex.holders.FensaNexHandler
import app.ui.binding.RecyclerOnlyBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.IxlaZaResultBody
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

class FensaNexView @JvmOverloads constructor(context: Context, set: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, set, defStyleAttr), FensaNexHandler {

    class FensaNexConfiguration(
        val ixlaZa: IxlaZaResultBody,
        val barcode: String?,
        val showDelimiter: Boolean,
        listener: Listener? = null
    ) : Serializable {
        private var listener: Listener? = null
    }

    interface Listener {
    }

    /**
     * Assigning a non-null configuration rebuilds every row. Assigning null keeps the rows already
     * shown.
     */
    var configuration: FensaNexConfiguration? = null
        set(value) {
            field = value

            if (value != null) setupView(value)
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: FensaNexConfiguration?) {
        this.configuration = configuration
    }

    private val binding = RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = FensaNexAdapter(this)

    init {
        binding.recyclerView.adapter = adapter
    }

    /**
     * Row order: one row per customs item, then a separator block, then sender and addressee, then
     * the infos row, then an optional trailing delimiter. The infos row is always added, so the
     * list is never empty.
     */
    private fun setupView(configuration: FensaNexConfiguration) {
        val items = mutableListOf<FensaNexAdapter.FensaNexRow>()

        configuration.ixlaZa.customItems?.forEach {
            items.add(FensaNexAdapter.FensaNexRow.PackageItemRow(it.description, it.pieces, it.price))
        }

        // The separator block (24 space, delimiter, 8 space) splits item rows from address rows.
        // It is skipped when neither address exists. With only a sender, the rows after the items
        // are: 24 space, delimiter, 8 space, sender, infos.
        if (configuration.ixlaZa.sender != null || configuration.ixlaZa.recipient != null) {
            items.add(FensaNexAdapter.FensaNexRow.SpaceRow(SpaceSize.SPACE_24))
            items.add(FensaNexAdapter.FensaNexRow.DelimiterRow())
            items.add(FensaNexAdapter.FensaNexRow.SpaceRow(SpaceSize.SPACE_8))
        }

        configuration.ixlaZa.sender?.let {
            items.add(FensaNexAdapter.FensaNexRow.AddressRow(FensaNexAddressView.AddressType.SENDER, it))
        }

        configuration.ixlaZa.recipient?.let {
            items.add(FensaNexAdapter.FensaNexRow.AddressRow(FensaNexAddressView.AddressType.ADDRESSEE, it))
        }
        items.add(
            FensaNexAdapter.FensaNexRow.InfosRow(configuration.ixlaZa, configuration.barcode)
        )

        if (configuration.showDelimiter) {
            items.add(
                FensaNexAdapter.FensaNexRow.DelimiterRow()
            )
        }
        // The complete list is built first and handed over in a single call.
        adapter.replaceItems(items)
    }
}
