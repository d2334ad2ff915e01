/*
 * Holds a labelled text field for decimal amounts, configured through
 * `LabelDecimalInputConfiguration`. Each setup sets the hint, IME action, suffix and error, and
 * keeps a single `LabelDecimalInputTextWatcher` attached. It then installs a `DecimalInputFilter`
 * that reads the field's live text, and writes the configured value through that filter. Focus
 * changes go to the configuration's listener. Gaining focus also clears the error.
 */
package sk.rentano.slovenskaposta.widgets.common.input

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.TextInputFormBinding
import app.input.amount.DecimalInputFilter
import java.io.Serializable

class LabelDecimalInputView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TextInputFormBinding =
        TextInputFormBinding.inflate(LayoutInflater.from(context), this, true)

    // Assigning null keeps the current view state. A non-null value rebuilds the field.
    var configuration: LabelDecimalInputConfiguration? = null
        set(value) {
            field = value
            field?.let {
                setupView(it)
            }
        }

    // Exported to Java as `applyConfiguration` because the property setter already generates
    // `setConfiguration`.
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: LabelDecimalInputConfiguration?) {
        this.configuration = configuration
    }

    // One watcher instance lives as long as the view. That lets setup remove and re-add the same
    // object without it ending up attached twice.
    private val textWatcher = LabelDecimalInputTextWatcher(this)

    private fun setupView(configuration: LabelDecimalInputConfiguration) {
        binding.textInputLayout.setHint(configuration.labelInputField.hint)
        binding.textInput.isSingleLine = true
        binding.textInput.imeOptions = configuration.labelInputField.inputAction.action
        // No end icon is used here. The mode is reset on each setup.
        binding.textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        setError(configuration.error)
        // The suffix is cleared first, so a configuration without one does not inherit the
        // previous suffix.
        binding.textInputLayout.suffixText = null
        configuration.labelInputField.suffix?.let {
            binding.textInputLayout.suffixText = context.getString(it)
        }
        // Removing before adding keeps exactly one registration, however many times a
        // configuration is applied.
        binding.textInput.removeTextChangedListener(textWatcher)
        binding.textInput.addTextChangedListener(textWatcher)

        // Replaced on every setup, so the lambda always refers to the latest configuration and its
        // listener.
        binding.textInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    configuration.listener.onFocusLost()
                } else {
                    // Focusing the field hides the error and tells the listener that this field's
                    // error was cleared.
                    setError(null)
                    configuration.listener.onFieldCleared(configuration.labelInputField)
                }
            }

        // Lets the filter read the field's current text when it decides whether to accept an edit.
        val filterHandler = object : DecimalInputFilter.TextProvider {
            override fun getText():String{
                return binding.textInput.text.toString()
            }
        }
        val maxFilter = DecimalInputFilter(filterHandler = filterHandler)
        // Replaces any filters set earlier with only the decimal filter.
        binding.textInput.filters = arrayOf<InputFilter>(maxFilter)
        // The field is emptied before the value is written. This way the filter's text provider
        // sees an empty field, not the previous value, while the new text is filtered.
        binding.textInput.text = null
        // The watcher and filter are already in place, so the configured value passes through
        // both.
        binding.textInput.setText(configuration.value)
        placeCursorAtEnd()
    }

    data class LabelDecimalInputConfiguration(
        val labelInputField: LabelInputField,
        val value: String?,
        val error: String?,
        val listener: LabelDecimalInputListener,
    ) : Serializable

    interface LabelDecimalInputListener {
        fun onValueChanged(labelInputField: LabelInputField, value: String?)
        fun onFieldCleared(labelInputField: LabelInputField)
        fun onFocusLost()
        /**
         * Has an empty default, so listeners implement it only if they need it.
         */
        fun onFieldChanged(labelInputField: LabelInputField) {}
    }

    // If the text is null, the selection is left untouched. Otherwise the cursor goes after the
    // last character, for example to offset 4 for "12.5".
    private fun placeCursorAtEnd() {
        val text = binding.textInput.text?.toString()
        text?.length?.let {
            binding.textInput.setSelection(it)
        }
    }

    // A null value disables the error state entirely instead of only emptying the message. A
    // non-null value enables it before setting the text.
    private fun setError(text: String?) {
        if (text == null) {
            binding.textInputLayout.error = null
            binding.textInputLayout.isErrorEnabled = false
        } else {
            binding.textInputLayout.isErrorEnabled = true
            binding.textInputLayout.error = text
        }
    }
}
