/*
 * Displays the chosen sender contact as a title and value pair: the long contact name above the
 * sender address. Tapping anywhere on the pair reports the click to the configuration's listener,
 * so the screen can open sender selection.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TextPairLayoutBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody

class NewShipmentSenderView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

   private val binding: TextPairLayoutBinding = TextPairLayoutBinding.inflate(LayoutInflater.from(context), this, true)
   var configuration: NewShipmentSenderConfiguration? = null
      set(value) {
         field = value
         value?.let { setupView(value) }
      }

   private fun setupView(configuration: NewShipmentSenderConfiguration) {
      binding.titleText.text = configuration.contact.contactNameLongVersion
      binding.valueText.text = configuration.contact.shipmentSenderAddress
      // The click listener is replaced on each configuration. Each tap therefore reports to the
      // listener of the latest configuration.
      binding.root.setOnClickListener { onSenderClick(configuration, it) }
   }

   private fun onSenderClick(configuration: NewShipmentSenderConfiguration, it: View) {
      configuration.listener.onSenderClicked()
   }

   /**
    * Unlike the sibling configurations, the listener here is required and non-null, so a tap can
    * always be delivered.
    */
   class NewShipmentSenderConfiguration(
      val contact: ContactResultBody,
      val listener: SenderListener
   ) : Serializable

   interface SenderListener {
      fun onSenderClicked()
   }
}
