/*
 * Shows one dashboard shipment by wrapping the received-shipment widget. Assigning a configuration
 * builds a ReceivedShipmentConfiguration from the block's shipment and post office and gives it to
 * the inner view, with this view registered as its action listener. Actions from the inner view
 * come back through onAction and are relayed to the listener held in the current configuration.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ReceivedShipmentBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.DashboardBlockShipment
import sk.rentano.slovenskaposta.widgets.shipments.receivedShipment.ReceivedShipmentView

class BlockShipmentView : LinearLayout, ReceivedShipmentView.ActionListener {
    private val binding: ReceivedShipmentBinding

    var configuration: BlockShipmentConfiguration? = null
        set(value) {
            field = value
            value?.run {
                setupView(this)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: BlockShipmentConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ReceivedShipmentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: BlockShipmentConfiguration) {
        binding.shipmentView.configuration = ReceivedShipmentView.ReceivedShipmentConfiguration(
            shipment = configuration.blockShipment.shipment,
            postOffice = configuration.blockShipment.postOffice,
            listener = this
        )
    }

    override fun onAction(shipmentId: String) {
        configuration?.listener?.onShipmentClick(shipmentId)
    }

    class BlockShipmentConfiguration(
        val blockShipment: DashboardBlockShipment,
        val listener: BlockShipmentListener
    ) : Serializable

    interface BlockShipmentListener {
        fun onShipmentClick(shipmentId: String)
    }
}
