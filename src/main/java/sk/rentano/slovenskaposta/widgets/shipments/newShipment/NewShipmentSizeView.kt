/*
 * Edits a shipment's length, width and depth through three decimal inputs and three envelope-size
 * chips. On configuration the inputs are filled from the stored values. A chip tap overwrites all
 * three inputs with that envelope's preset dimensions. User edits come back through the
 * LabelDecimalInputListener callbacks, are parsed, and are forwarded to the SizeListener. This
 * view never updates its own configuration from those edits.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ChipsAndInputsBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.formatDecimal
import sk.rentano.slovenskaposta.helpers.parseDecimal
import sk.rentano.slovenskaposta.widgets.common.input.LabelDecimalInputView
import sk.rentano.slovenskaposta.widgets.common.input.LabelInputField

class NewShipmentSizeView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LabelDecimalInputView.LabelDecimalInputListener {

   private val binding = ChipsAndInputsBinding.inflate(LayoutInflater.from(context), this, true)
   var configuration: NewShipmentSizeConfiguration? = null
      set(value) {
         field = value
         value?.let { setupView(value) }
      }

   private fun setupView(configuration: NewShipmentSizeConfiguration) {

      // A null size means "use the configuration's own values" rather than a preset.
      applySizes(configuration, null)

      // setup chips
      binding.thirdChip.setOnClickListener { selectCoverDl(this@NewShipmentSizeView, configuration, it) }
      // Chip mapping: the third chip is DL, the second is C5 and the first is C4.
      binding.secondChip.setOnClickListener { selectCoverC5(this@NewShipmentSizeView, configuration, it) }
      binding.firstChip.setOnClickListener { selectCoverC4(this@NewShipmentSizeView, configuration, it) }
   }

   private fun selectCoverDl(view: NewShipmentSizeView, configuration: NewShipmentSizeConfiguration, clickedView: View) {
      view.applySizes(configuration, SizeType.COVER_DL)
   }

   private fun selectCoverC5(view: NewShipmentSizeView, configuration: NewShipmentSizeConfiguration, clickedView: View) {
      view.applySizes(configuration, SizeType.COVER_C5)
   }

   private fun selectCoverC4(view: NewShipmentSizeView, configuration: NewShipmentSizeConfiguration, clickedView: View) {
      view.applySizes(configuration, SizeType.COVER_C4)
   }

   /**
    * Rebuilds all three input configurations each time and always reuses the configuration's
    * sizeError values. For example, COVER_C5 gives formatDecimal(22.9), formatDecimal(16.2) and
    * formatDecimal(0.5). Inputs are mapped as second to length, third to width and first to depth.
    */
   private fun applySizes(configuration: NewShipmentSizeConfiguration, size: SizeType?) {

      val length: String?
      val width: String?
      val depth: String?

      if (size == null) {
         // A null stored value stays null, so that input receives no initial text.
         length = configuration.length?.let { formatDecimal(it.toDouble()) }
         width = configuration.width?.let { formatDecimal(it.toDouble()) }
         depth = configuration.depth?.let { formatDecimal(it.toDouble()) }
      } else {
         length = formatDecimal(size.length)
         width = formatDecimal(size.width)
         depth = formatDecimal(size.depth)
      }

      binding.secondInput.configuration =
         LabelDecimalInputView.LabelDecimalInputConfiguration(
            LabelInputField.LENGTH,
            length,
            configuration.sizeError.lengthError,
            this@NewShipmentSizeView
         )
      binding.thirdInput.configuration =
         LabelDecimalInputView.LabelDecimalInputConfiguration(
            LabelInputField.WIDTH,
            width,
            configuration.sizeError.widthError,
            this@NewShipmentSizeView
         )
      binding.firstInput.configuration =
         LabelDecimalInputView.LabelDecimalInputConfiguration(
            LabelInputField.DEPTH,
            depth,
            configuration.sizeError.depthError,
            this@NewShipmentSizeView
         )
   }

   /**
    * Clearing a field is reported to the listener as onFieldFocusLost for that field.
    */
   override fun onFieldCleared(labelInputField: LabelInputField) {
      configuration?.listener?.onFieldFocusLost(labelInputField)
   }

   /**
    * Each changed value is parsed with parseDecimal and routed to the setter for its field. Fields
    * other than the three sizes are ignored. Nothing happens while the configuration is null.
    */
   override fun onValueChanged(labelInputField: LabelInputField, value: String?) {
      when (labelInputField) {
         LabelInputField.LENGTH -> {
            configuration?.listener?.setLength(value.parseDecimal())
         }
         LabelInputField.WIDTH -> {
            configuration?.listener?.setWidth(value.parseDecimal())
         }
         LabelInputField.DEPTH -> {
            configuration?.listener?.setDepth(value.parseDecimal())
         }
         else -> {
         }
      }
   }

   override fun onFocusLost() {
   }

   class NewShipmentSizeConfiguration(
      val length: Double?,
      val width: Double?,
      val depth: Double?,
      val sizeError: SizeError,
      val listener: SizeListener
   ) : Serializable

   interface SizeListener {
      fun setLength(value: Double?)
      fun setWidth(value: Double?)
      fun onFieldFocusLost(labelInputField: LabelInputField)
      fun setDepth(value: Double?)
   }

   /**
    * Preset envelope dimensions as length, width and depth, in the same units as the inputs. All
    * three presets share a depth of 0.5.
    */
   enum class SizeType(val length: Double, val width: Double, val depth: Double) {
      COVER_DL(22.0, 11.0, 0.5),
      COVER_C5(22.9, 16.2, 0.5),
      COVER_C4(32.4, 22.9, 0.5)
   }
}
