/*
 * Shows one step of the customs procedure form: a title line, a description and a single text
 * input, all chosen by the CustomsProcedureInputType in the configuration. Assigning configuration
 * redraws the view through setupView. The inner InputView gets this object as its text listener.
 * onTextChanged then forwards each edit to the listener of whichever configuration is current at
 * that moment. Setting null keeps whatever was last drawn.
 */
package sk.rentano.slovenskaposta.widgets.customsProcedure

import sk.rentano.slovenskaposta.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.InputFormBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.TextHelper
import sk.rentano.slovenskaposta.widgets.common.input.InputView

class CustomsProcedureInputView : LinearLayout, InputView.TextChangeListener {
    // title, description and hint are string resource ids
    enum class CustomsProcedureInputType(val title: Int, val description: Int, val hint: Int, val inputFieldType: InputView.InputFieldType) {
        STORAGE_NUMBER(R.string.customs_storage_number, R.string.customs_storage_number_description, R.string.customs_storage_number, InputView.InputFieldType.TEXT_CAP),
        EMAIL_VERIFICATION(R.string.customs_email_title, R.string.customs_email_description, R.string.customs_email_hint, InputView.InputFieldType.EMAIL),
        CODE_VERIFICATION(R.string.customs_code_title, R.string.customs_code_description, R.string.customs_code_title, InputView.InputFieldType.NUMBER)
    }

    class CustomsProcedureInputConfiguration(val value: String?, val type: CustomsProcedureInputType, val info: String? = null, val error: Int?, val listener: InputListener) : Serializable

    interface InputListener {
        fun onTextChanged(str: String)
    }

    private val binding: InputFormBinding
    var configuration: CustomsProcedureInputConfiguration? = null
        set(configuration) {
            field = configuration
            if (configuration != null) {
                setupView(configuration)
            }
        }

    /**
     * JvmName gives this method the Java name applyConfiguration, because on the JVM it would
     * otherwise clash with the property's generated setConfiguration setter; both paths end in the
     * same setter.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: CustomsProcedureInputConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        // attachToRoot is true, so the form's views become children of this LinearLayout and
        // binding can reach them from construction on.
        binding = InputFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(customsProcedureInputConfiguration: CustomsProcedureInputConfiguration) {
        binding.hintText.setText(customsProcedureInputConfiguration.type.title)
        binding.inputField.configuration = InputView.InputConfiguration(customsProcedureInputConfiguration.value, customsProcedureInputConfiguration.type.hint, customsProcedureInputConfiguration.type.inputFieldType, customsProcedureInputConfiguration.error, this)
        val type = customsProcedureInputConfiguration.type
        when (type) {
            // Only these two types treat the description as a format string: configuration.info is
            // passed as its argument and the result is parsed as HTML, while EMAIL_VERIFICATION
            // shows its description unchanged and ignores info.
            CustomsProcedureInputType.CODE_VERIFICATION, CustomsProcedureInputType.STORAGE_NUMBER -> {
                binding.titleText.text = TextHelper.fromHtml2(String.format(getContext().getString(type.description), customsProcedureInputConfiguration.info))
            }
            else -> binding.titleText.setText(type.description)
        }
    }

    override fun onTextChanged(str: String) {
        val customsProcedureInputConfiguration = configuration
        if (customsProcedureInputConfiguration?.listener != null) {
            customsProcedureInputConfiguration.listener.onTextChanged(str)
        }
    }

    /**
     * Clearing only hides the input field's keyboard; the entered text and the configuration stay
     * as they are.
     */
    fun clear() {
        binding.inputField.hideKeyboard()
    }
}
