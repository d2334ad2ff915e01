package sk.rentano.slovenskaposta.widgets.ixlaZa

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ThreeTextBinding
import java.io.Serializable

class IxlaZaStepView : LinearLayout {
    // title and description are string resource ids
    enum class IxlaZaStepType(val number: Int, val title: Int, val description: Int, val isShowDelimiter: Boolean) {
        STEP_1(1, 2131951780, 2131951779, true),
        STEP_2(2, 2131951800, 2131951799, true),
        STEP_3(3, 2131951817, 2131951816, false)
    }

    class IxlaZaStepConfiguration(val type: IxlaZaStepType, listener: StepListener? = null) : Serializable {
        private var listener: StepListener? = null
    }

    interface StepListener

    private val binding: ThreeTextBinding
    var configuration: IxlaZaStepConfiguration? = null
        set(configuration) {
            field = configuration
            if (configuration != null) {
                setupView(configuration)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: IxlaZaStepConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        binding = ThreeTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(ixlaZaStepConfiguration: IxlaZaStepConfiguration) {
        // Converted to a String because setText(Int) would treat the step number as a string
        // resource id.
        binding.secondText.setText(ixlaZaStepConfiguration.type.number.toString())
        binding.thirdText.setText(ixlaZaStepConfiguration.type.title)
        binding.firstText.setText(ixlaZaStepConfiguration.type.description)
        // GONE, not INVISIBLE, so the last step leaves no gap where the delimiter would be.
        binding.delimiterV.visibility = if (ixlaZaStepConfiguration.type.isShowDelimiter) View.VISIBLE else View.GONE
    }
}
