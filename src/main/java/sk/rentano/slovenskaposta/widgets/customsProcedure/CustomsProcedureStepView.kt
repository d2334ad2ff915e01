/*
 * Renders one numbered step of the customs procedure: a step number, a title, a description and a
 * delimiter that only some steps show. A caller assigns a configuration naming a
 * CustomsProcedureStepType. The property setter stores it and, when it is non-null, copies that
 * enum's values into the inflated three-text layout.
 */
package sk.rentano.slovenskaposta.widgets.customsProcedure

import sk.rentano.slovenskaposta.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ThreeTextBinding
import java.io.Serializable

class CustomsProcedureStepView : LinearLayout {
    // title and description are string resource ids
    enum class CustomsProcedureStepType(val number: Int, val title: Int, val description: Int, val isShowDelimiter: Boolean) {
        /**
         * STEP_3 is the only entry with isShowDelimiter false, so it is the only step whose
         * delimiter is hidden.
         */
        STEP_1(1, R.string.customs_step_1_title, R.string.customs_step_1_description, true),
        STEP_2(2, R.string.customs_step_2_title, R.string.customs_step_2_description, true),
        STEP_3(3, R.string.customs_step_3_title, R.string.customs_step_3_description, false)
    }

    class CustomsProcedureStepConfiguration(val type: CustomsProcedureStepType, listener: StepListener? = null) : Serializable {
        private var listener: StepListener? = null
    }

    interface StepListener

    private val binding: ThreeTextBinding
    var configuration: CustomsProcedureStepConfiguration? = null
        set(configuration) {
            field = configuration
            if (configuration != null) {
                setupView(configuration)
            }
        }

    /**
     * The property already compiles to a JVM setConfiguration with this signature, so this
     * function needs another JVM name to avoid a clash. It just assigns the property.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: CustomsProcedureStepConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        // attachToRoot is true, so the layout's views become children of this view before any
        // configuration arrives.
        binding = ThreeTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(customsProcedureStepConfiguration: CustomsProcedureStepConfiguration) {
        // Converted to a String because setText(Int) would treat the step number as a string
        // resource id.
        binding.secondText.setText(customsProcedureStepConfiguration.type.number.toString())
        binding.thirdText.setText(customsProcedureStepConfiguration.type.title)
        binding.firstText.setText(customsProcedureStepConfiguration.type.description)
        // GONE, not INVISIBLE, so the last step leaves no gap where the delimiter would be.
        binding.delimiterV.visibility = if (customsProcedureStepConfiguration.type.isShowDelimiter) View.VISIBLE else View.GONE
    }
}
