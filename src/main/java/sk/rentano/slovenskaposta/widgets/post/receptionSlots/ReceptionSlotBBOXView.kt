/*
 * Shows one parcel-box reception slot size in four labels. Setting a configuration, through the
 * property or applyConfiguration, looks up the slot's size data and label by sizeId. It then
 * writes the free count, abbreviation, name and formatted dimensions. A missing size entry still
 * produces output, with zeros for the dimensions.
 */
package sk.rentano.slovenskaposta.widgets.post.receptionSlots

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.FourLabelBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.BboxReceptionSlot
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.divideByTen

class ReceptionSlotBBOXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = FourLabelBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: ReceptionSlotBBOXConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * JvmName keeps this from clashing with the property's generated setConfiguration setter,
     * which has the same JVM signature; Java callers see applyConfiguration.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: ReceptionSlotBBOXConfiguration?) {
        this.configuration = configuration
    }

    class ReceptionSlotBBOXConfiguration(
        val bboxSlot: BboxReceptionSlot,
        listener: ReceptionSlotBBOXListener? = null
    ): Serializable {
        // The constructor argument is not kept; this field stays unset.
        private var listener: ReceptionSlotBBOXListener? = null
    }
    interface ReceptionSlotBBOXListener {}

    private fun setupView(configuration: ReceptionSlotBBOXConfiguration) {
        // Both lookups use the same sizeId; slot may be null, and every use below copes with that.
        val slot = ResourceHelper.getBboxSlot(configuration.bboxSlot.sizeId)
        val name = ResourceHelper.getSlotLabel(configuration.bboxSlot.sizeId)
        val dimensionMask = context.getString(R.string.ReceptionSlot_dimensions)
        // The mask comes from resources and takes three values in width, height, depth order; each
        // missing dimension falls back to 0 before conversion.
        val dimensions = String.format(dimensionMask, (slot?.dimensions?.width ?: 0).divideByTen(),
            (slot?.dimensions?.height ?: 0).divideByTen(),
            (slot?.dimensions?.depth ?: 0).divideByTen())

        binding.secondText.text = configuration.bboxSlot.free.toString()
        // A null slot gives null here, which TextView shows as empty text.
        binding.thirdText.text = slot?.abbreviation
        binding.fourthText.text = name
        binding.firstText.text = dimensions
    }
}
