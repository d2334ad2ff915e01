/*
 * Holds a labelled text field configured through `LabelInputConfiguration`. The field can be
 * editable, or read-only and reporting clicks. It can have an optional end icon, suffix, maximum
 * length and keyboard type. One `LabelInputTextWatcher` is attached once, in `init`. Each setup
 * then rewrites the view's state: first flags and click handlers, then icon, suffix, filters,
 * input type and error, then the value, and finally the focus listener and the cursor position.
 * Every callback fires on the `LabelInputListener` of the most recently applied configuration.
 */
package sk.rentano.slovenskaposta.widgets.common.input

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.TextInputBinding2
import sk.rentano.slovenskaposta.R
import java.io.Serializable

class LabelInputView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TextInputBinding2 =
        TextInputBinding2.inflate(LayoutInflater.from(context), this, true)

    // Assigning null leaves the views unchanged. A non-null value runs a full setup.
    var configuration: LabelInputConfiguration? = null
        set(value) {
            field = value
            field?.let {
                setupView(it)
            }
        }

    // Exported as `applyConfiguration` so it does not clash with the property setter's JVM name.
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: LabelInputConfiguration?) {
        this.configuration = configuration
    }

    private val textWatcher = LabelInputTextWatcher(this)

    // The watcher is attached once, for the lifetime of the view. Setup never detaches it, so the
    // `setText` in setup also passes through the watcher.
    init {
        binding.inputEditText.removeTextChangedListener(textWatcher)
        binding.inputEditText.addTextChangedListener(textWatcher)
    }

    private fun setupView(configuration: LabelInputConfiguration) {
        binding.inputLayout.setHint(configuration.labelInputField.hint)
        binding.inputEditText.isSingleLine = true
        binding.inputEditText.imeOptions = configuration.labelInputField.inputAction.action
        // The end icon is reset to none, and re-enabled below only when the field defines an icon.
        binding.inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        // All four flags follow `isEditable`. A read-only field therefore cannot take focus or
        // show a cursor, so taps reach the click listeners below rather than starting text entry.
        binding.inputEditText.isClickable = configuration.labelInputField.isEditable
        binding.inputEditText.isFocusable = configuration.labelInputField.isEditable
        binding.inputEditText.isFocusableInTouchMode = configuration.labelInputField.isEditable
        binding.inputEditText.isCursorVisible = configuration.labelInputField.isEditable
        // Non-editable fields report clicks to the listener instead of taking text input
        if (configuration.labelInputField.isEditable) {
            // Empty listeners replace the click-reporting ones that an earlier read-only
            // configuration may have installed.
            binding.inputEditText.setOnClickListener { }
            binding.inputLayout.setOnClickListener { }
        } else {
            binding.inputEditText.setOnClickListener {
                configuration.listener.onFieldClicked(configuration.labelInputField)
            }
            binding.inputLayout.setOnClickListener {
                configuration.listener.onFieldClicked(configuration.labelInputField)
            }
        }
        // The icon is tinted with a fixed gray color resource. Its click reports to the listener
        // without identifying the field.
        configuration.labelInputField.endIcon?.let {
            binding.inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            binding.inputLayout.setEndIconTintList(ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.colorGray73)
            ))
            binding.inputLayout.setEndIconDrawable(it)
            binding.inputLayout.setEndIconOnClickListener {
                configuration.listener.onEndIconClicked()
            }
        }
        // The suffix is cleared first, so an earlier configuration's suffix does not carry over.
        binding.inputLayout.suffixText = null
        configuration.labelInputField.suffix?.let {
            binding.inputLayout.suffixText = context.getString(it)
        }
        // Filters are cleared before an optional length limit is applied. For example, a
        // `maxLength` of 10 installs `LengthFilter(10)`, so typed or configured text is cut to 10
        // characters. Because this happens before `setText`, the configured value is limited too.
        binding.inputEditText.filters = arrayOf()
        configuration.maxLength?.let {
            binding.inputEditText.filters = arrayOf(InputFilter.LengthFilter(it))
        }

        // Runs after the single-line reset above, so `MULTILINE` can switch single-line off again.
        setupLabelInputField(configuration.labelInputField.inputFieldType)
        setError(configuration.error)
        // The watcher attached in `init` sees this value.
        binding.inputEditText.setText(configuration.value)

        // Gaining focus clears the error and calls `onFieldCleared`. Losing focus calls
        // `onFocusLost`.
        binding.inputEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    configuration.listener.onFocusLost()
                } else {
                    setError(null)
                    configuration.listener.onFieldCleared(configuration.labelInputField)
                }
            }
        // Runs after the value is written, so the cursor lands after the new text.
        placeCursorAtEnd()
    }

    // The error and maximum length default to null, meaning no error and no length filter.
    data class LabelInputConfiguration(
        val labelInputField: LabelInputField,
        val value: String?,
        val error: String? = null,
        val maxLength: Int? = null,
        val listener: LabelInputListener,
    ) : Serializable

    // Only `onValueChanged` must be implemented. Every other callback has an empty default.
    interface LabelInputListener {
        fun onValueChanged(labelInputField: LabelInputField, value: String?)
        fun onFieldCleared(labelInputField: LabelInputField) {}
        fun onFieldClicked(labelInputField: LabelInputField) {}
        fun onEndIconClicked() {}
        fun onFocusLost() {}
        fun onFieldChanged(labelInputField: LabelInputField) {}
        fun onInputAction() {}
    }

    enum class InputFieldType {
        TEXT,
        TEXT_CAP_SENTENCE,
        TEXT_CAP,
        PHONE,
        NUMBER,
        EMAIL,
        MULTILINE,
    }

    // Each constant carries the `EditorInfo` IME action that setup stores in the field's
    // `imeOptions`.
    enum class InputAction(val action: Int) {
        NEXT(EditorInfo.IME_ACTION_NEXT),
        DONE(EditorInfo.IME_ACTION_DONE),
        NONE(EditorInfo.IME_ACTION_NONE),
    }

    // A null type leaves the current input type unchanged.
    fun setupLabelInputField(type: InputFieldType?) {
        when (type) {
            InputFieldType.TEXT -> {
                binding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT
            }
            InputFieldType.TEXT_CAP -> {
                binding.inputEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            InputFieldType.TEXT_CAP_SENTENCE -> {
                binding.inputEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            InputFieldType.PHONE -> {
                binding.inputEditText.inputType =
                    InputType.TYPE_CLASS_PHONE
            }
            InputFieldType.NUMBER -> {
                binding.inputEditText.inputType =
                    InputType.TYPE_CLASS_NUMBER
            }
            InputFieldType.EMAIL -> {
                binding.inputEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            // Multi-line text starts each sentence with a capital letter and shows at most 3
            // lines.
            InputFieldType.MULTILINE -> {
                binding.inputEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                binding.inputEditText.isSingleLine = false
                binding.inputEditText.maxLines = 3
            }
            null -> {}
        }
    }

    // If the text is null, nothing happens. Otherwise the cursor moves to the text's length, for
    // example to offset 5 for "Hello".
    private fun placeCursorAtEnd() {
        val text = binding.inputEditText.text?.toString()
        text?.length?.let {
            binding.inputEditText.setSelection(it)
        }
    }

    // Null turns the error state off completely. Otherwise the error state is enabled and then the
    // message is set.
    private fun setError(text: String?) {
        if (text == null) {
            binding.inputLayout.error = null
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.isErrorEnabled = true
            binding.inputLayout.error = text
        }
    }
}
