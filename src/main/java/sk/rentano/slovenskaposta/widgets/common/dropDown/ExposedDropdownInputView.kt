/*
 * Wraps an auto-complete text input as a dropdown whose hint, items, current value, error and
 * height all come from one configuration object. Assigning configuration rebuilds the adapter from
 * the items' labels and shows the selected item's label. A picked row is mapped back to its
 * DropDownItem by position and sent to configuration.listener. ExposedDropdownInputListener lets
 * an implementer handle selection under the name onDropDownItemSelected.
 */
package sk.rentano.slovenskaposta.widgets.common.dropDown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import app.ui.binding.AutoCompleteInputBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class ExposedDropdownInputView
/**
 * JvmOverloads generates the (context, attrs) constructor that layout inflation uses, with
 * defStyleAttr defaulting to 0.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // attachToRoot is true, so the inflated views become children of this LinearLayout.
    private val binding: AutoCompleteInputBinding =
        AutoCompleteInputBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: ExposedDropdownInputConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: ExposedDropdownInputConfiguration) {
        this.configuration = configuration
    }

    private fun setupView(configuration: ExposedDropdownInputConfiguration) {
        binding.inputLayout.setHint(configuration.inputType.hint)
        // Error space is reserved only while an error text is set, so a null error clears both the
        // message and its space.
        binding.inputLayout.isErrorEnabled = configuration.error != null
        binding.inputLayout.error = configuration.error
        binding.autoCompleteInput.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_list_item_1, configuration.listItems.map { it.label })
        )
        // false keeps the adapter from filtering the list down to the shown label.
        binding.autoCompleteInput.setText(configuration.fieldItem?.label, false)
        // Heights in dp are converted to pixels with the screen density, so 280 dp at density 2.0
        // gives 560 px; HEIGHT_WRAP keeps WRAP_CONTENT.
        binding.autoCompleteInput.dropDownHeight = configuration.dropDownHeight.heightInDp
            ?.let { (it * resources.displayMetrics.density).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // position is used as an index into listItems, the same list the adapter's labels were
        // built from.
        binding.autoCompleteInput.setOnItemClickListener { _, _, position, _ ->
            configuration.listener.onItemSelected(configuration.listItems[position])
        }
    }

    class ExposedDropdownInputConfiguration(
        val inputType: InputFieldType,
        val listItems: List<DropDownItem>,
        val fieldItem: DropDownItem?,
        val error: String?,
        val dropDownHeight: DropDownHeight,
        val listener: ExposedDropdownListener,
    ) : Serializable

    interface ExposedDropdownListener {
        fun onItemSelected(dropDownItem: DropDownItem)
    }

    interface ExposedDropdownInputListener : ExposedDropdownListener {
        fun onDropDownItemSelected(item: DropDownItem)

        /**
         * Default body, so implementers write only onDropDownItemSelected.
         */
        override fun onItemSelected(dropDownItem: DropDownItem) = onDropDownItemSelected(dropDownItem)
    }

    // Sealed, so every item is either a string-valued or a double-valued item, and both expose the
    // id and label.
    sealed class DropDownItem : Serializable {
        abstract val id: Int
        abstract val label: String
    }

    data class DropDownStringItem(override val id: Int, val value: String, override val label: String) : DropDownItem()

    data class DropDownDoubleItem(override val id: Int, val value: Double, override val label: String) : DropDownItem()

    enum class InputFieldType(val hint: Int) {
        WEIGHT(R.string.properties_weight),
        RECLAMATION_PAYMENT_COMPENSATION(R.string.reclamation_payment_compensation),
    }

    /**
     * A null height lets the list wrap its rows.
     */
    enum class DropDownHeight(val heightInDp: Int?) {
        HEIGHT_280(280),
        HEIGHT_WRAP(null),
    }
}
