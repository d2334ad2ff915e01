/*
 * Shows the state of sending a new-shipment request as an info text plus either a progress bar or
 * a success icon. The mode in the configuration decides both: LOADING shows the spinner, SUCCESS
 * shows the icon. Java callers can set the configuration through `applyConfiguration`.
 */
package sk.rentano.slovenskaposta.widgets.shipments.newShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.NewShipmentSendRequestLoadingBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class NewShipmentSendRequestLoadingView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

   private val binding: NewShipmentSendRequestLoadingBinding = NewShipmentSendRequestLoadingBinding.inflate(
      LayoutInflater.from(context), this, true
   )
   var configuration: NewShipmentSendRequestLoadingConfiguration? = null
      set(value) {
         field = value
         value?.let { setupView(value) }
      }

   /**
    * The property already compiles to a JVM setter named setConfiguration, so this function needs
    * a different JVM name to avoid a signature clash. It simply forwards to the property setter,
    * which triggers rendering.
    */
   @JvmName("applyConfiguration")
   fun setConfiguration(configuration: NewShipmentSendRequestLoadingConfiguration?) {
      this.configuration = configuration
   }

   /**
    * Only a non-null info resource replaces the text. A null info keeps the previous text.
    */
   private fun setupView(configuration: NewShipmentSendRequestLoadingConfiguration) {

      // setup info string
      configuration.mode.info?.let { binding.info.setText(it) }

      // setup progress bar and icons
      when (configuration.mode) {
         LoadingMode.LOADING -> {
            binding.progressBar.visibility = View.VISIBLE
            binding.successIV.visibility = View.GONE
         }
         LoadingMode.SUCCESS -> {
            binding.progressBar.visibility = View.GONE
            binding.successIV.visibility = View.VISIBLE
         }
         // ERROR changes neither visibility. Together with its null info, this means the view
         // keeps whatever the previous mode displayed.
         LoadingMode.ERROR -> {}
      }
   }

   class NewShipmentSendRequestLoadingConfiguration(
      val mode: LoadingMode,
      var listener: LoadingListener? = null
   ) : Serializable

   interface LoadingListener

   /**
    * The info value is a string resource id, or null when the mode has no text.
    */
   enum class LoadingMode(val info: Int?) {
      LOADING(R.string.newShipmentFragment_unfinished_loading),
      SUCCESS(R.string.newShipmentFragment_unfinished_success),
      ERROR(null)
   }
}
