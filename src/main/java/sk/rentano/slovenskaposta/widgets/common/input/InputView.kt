/*
 * Holds a single text field whose hint, value, error and keyboard type all come from an
 * `InputConfiguration` object. Assigning a configuration rebuilds the field. Setting up a field
 * detaches the previous watcher, writes the new value, applies the input type, and then attaches a
 * fresh `ConfigurationTextWatcher`. From then on, every finished edit goes to that configuration's
 * listener.
 */
package sk.rentano.slovenskaposta.widgets.common.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TextInputBinding
import androidutil.hideKeyboard
import java.io.Serializable

class InputView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    // Inflated with attach-to-parent set to true, so the layout's views become children of this
    // `LinearLayout`.
    private val binding: TextInputBinding = TextInputBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Assigning null stores null but leaves the views as they were. Only a non-null value
    // reconfigures the field.
    var configuration: InputConfiguration? = null
        set(value) {
            field = value
            field?.let {
                setupView(it)
            }
        }

    // The property setter already occupies the JVM name `setConfiguration`, so this function is
    // exported as `applyConfiguration` to avoid a signature clash.
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: InputConfiguration?) {
        this.configuration = configuration
    }

    // Holds the watcher currently attached to the field, so the next setup can remove it.
    private var textWatcher: ConfigurationTextWatcher? = null

    private fun setupView(configuration: InputConfiguration) {
        // The old watcher is detached before `setText`, and the new one is only added at the end.
        // As a result, writing the configured value notifies neither the old nor the new listener.
        textWatcher?.let { binding.inputField.removeTextChangedListener(it) }
        binding.inputLayout.setHint(configuration.hint)
        binding.inputField.setText(configuration.value)
        // Resets to single-line on every setup, because the `MULTILINE` branch below may have
        // turned this off for an earlier configuration.
        binding.inputField.isSingleLine = true
        // Clears any error left by a previous configuration. An error is shown only when this
        // configuration carries a string resource id.
        binding.inputLayout.error = null
        configuration.error?.let {
            binding.inputLayout.error = context.getString(it)
        }
        when (configuration.inputFieldType) {
            InputFieldType.TEXT -> {
                binding.inputField.inputType =
                    InputType.TYPE_CLASS_TEXT
            }
            InputFieldType.TEXT_CAP -> {
                binding.inputField.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            InputFieldType.NUMBER -> {
                binding.inputField.inputType =
                    InputType.TYPE_CLASS_NUMBER
            }
            InputFieldType.EMAIL -> {
                binding.inputField.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            InputFieldType.MULTILINE -> {
                binding.inputField.inputType =
                    InputType.TYPE_CLASS_TEXT
                // This is the only type that allows more than one line. It overrides the
                // single-line reset made above.
                binding.inputField.isSingleLine = false
            }
        }

        // A new watcher is created for each configuration, so edits go to the listener of the most
        // recently applied configuration.
        textWatcher = ConfigurationTextWatcher(
            configuration
        )
        binding.inputField.addTextChangedListener(
            textWatcher
        )
    }

    enum class InputFieldType {
        TEXT,
        TEXT_CAP,
        NUMBER,
        EMAIL,
        MULTILINE,
    }

    class InputConfiguration(
        val value: String?,
        val hint: Int,
        val inputFieldType: InputFieldType,
        val error: Int?,
        val listener: TextChangeListener,
    ) : Serializable

    interface TextChangeListener {
        fun onTextChanged(text: String)
    }

    fun hideKeyboard() {
        binding.inputField.hideKeyboard(context)
    }
}
