package sk.rentano.slovenskaposta.widgets.fensaNex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.fensanex.holders.FensaNexAdapter
import app.fensanex.holders.FensaNexHandler
import app.ui.binding.HintsListBinding
import java.io.Serializable

/**
 * Titled list of string values shown through FensaNexAdapter, with this view passed as its
 * handler.
 */
class FensaNexInfoView: LinearLayout, FensaNexHandler {
    private val binding: HintsListBinding

    private val adapter = FensaNexAdapter(this)

    var configuration: FensaNexInfoConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: FensaNexInfoConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        binding = HintsListBinding.inflate(LayoutInflater.from(context), this, true)
        // The adapter is attached once at construction. Later configurations only swap its rows.
        binding.recyclerView.adapter = adapter
    }

    private fun setupView(configuration: FensaNexInfoConfiguration) {
        binding.titleText.setText(configuration.label)

        val items = mutableListOf<FensaNexAdapter.FensaNexRow>()
        configuration.values.forEach {
            // One InfoItemRow per value, each carrying the same copy flag. An empty values list
            // gives no rows under the title.
            items.add(FensaNexAdapter.FensaNexRow.InfoItemRow(it, configuration.ableToCopy))
        }

        // Rows are rebuilt from the new values on every assignment.
        adapter.replaceItems(items)
    }

    // ----- MARK: - Configuration -----

    class FensaNexInfoConfiguration(@StringRes val label: Int,
                                           val values: List<String>,
                                           val ableToCopy: Boolean,
                                           listener: FensaNexInfoListener? = null): Serializable {
        private var listener: FensaNexInfoListener? = null
    }

    // ----- MARK: - Listener -----

    interface FensaNexInfoListener {

    }
}
