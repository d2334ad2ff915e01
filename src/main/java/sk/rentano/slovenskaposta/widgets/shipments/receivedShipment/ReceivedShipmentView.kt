/*
 * Fills one row of a received-shipment list from a shipment, its state and an optional post
 * office. Each configuration first resets the row to a plain state: status text in the normal
 * style, icon and both end texts hidden. The shipment state then picks a branch. Transit-type
 * states show a transit icon and an estimated delivery, and retained-type states show a retained
 * icon, a remaining-time badge and a post-office-specific status. Final states show bold status
 * and a date. A click on the row passes the shipment id to the configured listener.
 */
package sk.rentano.slovenskaposta.widgets.shipments.receivedShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.ui.binding.TextBarrierBinding

import java.io.Serializable

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.DateUtils
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.ShipmentDescriptions

class ReceivedShipmentView : LinearLayout {

    interface ActionListener {
        fun onAction(uid: String)
    }

    /**
     * The listener travels inside the configuration, so each row's clicks go to the listener given
     * with its shipment.
     */
    class ReceivedShipmentConfiguration(
        val shipment: Shipment,
        val postOffice: PostOffice?,
        val listener: ActionListener) : Serializable

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val binding = TextBarrierBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every non-null assignment reruns the full setup, so the same view can be reconfigured for a
     * different shipment.
     */
    var configuration: ReceivedShipmentConfiguration? = null
        set (value) {
            field = value
            value?.let { it ->
                setupView(it)
            }
        }

    /**
     * The property setter already takes the JVM name setConfiguration, so this function is renamed
     * to avoid a signature clash.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: ReceivedShipmentConfiguration?) {
        this.configuration = configuration
    }

    /**
     * Unlike the other helpers, this one has no empty-text check: any non-null timestamp makes the
     * gray text visible.
     */
    private fun setupDate(shipment: Shipment) {
        if (shipment.state?.at != null) {
            binding.endGrayTextTV.visibility = VISIBLE
            binding.endGrayTextTV.text = DateUtils.formatDate(shipment.state?.at!!)
        }
    }

    /**
     * The gray end text stays hidden when the description comes back empty.
     */
    private fun setupEstimatedDelivery(shipment: Shipment) {
        if(shipment.state?.estimatedDelivery != null) {
            val estimatedDelivery = ShipmentDescriptions.estimatedDeliveryText(context,
                shipment.state?.estimatedDelivery!!
            )
            if(estimatedDelivery.isNotEmpty()) {
                binding.endGrayTextTV.visibility = VISIBLE
                binding.endGrayTextTV.text = estimatedDelivery
            }
        }
    }

    /**
     * BBOX and POINT offices get their own retained text, and any other result of the lookup falls
     * to the RETAINED_POST text. The chosen text replaces the generic status text set earlier.
     */
    private fun setupPost(postOffice: PostOffice?) {
        val postOfficeType = PostOfficeType.getPostOfficeTypeByCode(postOffice?.type)
        val text = when (postOfficeType) {
            PostOfficeType.BBOX -> {
                ResourceHelper.getInfoText(ShipmentState.RETAINED_BBOX.code)
            }
            PostOfficeType.POINT -> {
                ResourceHelper.getInfoText(ShipmentState.RETAINED_POINT.code)
            }

            else -> ResourceHelper.getInfoText(ShipmentState.RETAINED_POST.code)
        }
        binding.statusTV.text = text
    }

    /**
     * Uses the badge text view, separate from the gray date text, so a retained row can show only
     * this one.
     */
    private fun setupRemainingTime(shipment: Shipment) {
        if(shipment.state?.till != null) {
            val validUntil = ShipmentDescriptions.validUntilText(context, shipment.state?.till!!)
            if(validUntil.isNotEmpty()) {
                binding.endBatchTextTV.visibility = VISIBLE
                binding.endBatchTextTV.text = validUntil
            }
        }
    }

    /**
     * The state code feeds both the enum lookup and the info text, and both must resolve for the
     * state-specific branches to run.
     */
    private fun setupView(configuration: ReceivedShipmentConfiguration) {
        val shipmentState = ShipmentState.fromCode(configuration.shipment.state?.state)
        val text = ResourceHelper.getInfoText(configuration.shipment.state?.state)

        binding.thirdTextView.text = configuration.shipment.displayName
        binding.statusTV.setTextAppearance(R.style.Text)
        binding.statusTV.text = text
        // These views are hidden first so that a reused row does not keep the icon or end texts of
        // an earlier shipment.
        binding.iconIV.visibility = GONE
        binding.endBatchTextTV.visibility = GONE
        binding.endGrayTextTV.visibility = GONE

        if(shipmentState != null && text != null) {
            when(shipmentState) {
                ShipmentState.ACCEPTED, ShipmentState.RECEIVED, ShipmentState.TRANSIT_THERE, ShipmentState.DELIVERING -> {
                    binding.iconIV.visibility = VISIBLE
                    binding.iconIV.setImageResource(R.drawable.shipment_icon_transit)
                    setupEstimatedDelivery(configuration.shipment)
                }
                ShipmentState.RETAINED, ShipmentState.RETAINED_BBOX, ShipmentState.RETAINED_POST, ShipmentState.RETAINED_POINT, ShipmentState.CUSTOMS -> {
                    binding.iconIV.visibility = VISIBLE
                    binding.iconIV.setImageResource(R.drawable.shipment_icon_retained)
                    setupRemainingTime(configuration.shipment)
                    // Customs keeps the generic status text, because only the other retained
                    // states depend on the post office type.
                    if (shipmentState != ShipmentState.CUSTOMS) {
                        setupPost(configuration.postOffice)
                    }
                }
                ShipmentState.UNDELIVERABLE, ShipmentState.CANCELED, ShipmentState.DELIVERED, ShipmentState.RETURNED, ShipmentState.TRANSIT_BACK -> {
                    binding.statusTV.setTextAppearance(R.style.TextBold)
                    setupDate(configuration.shipment)
                }
            }
        }
        else {
            binding.statusTV.setTextAppearance(R.style.TextBold)
            binding.statusTV.visibility = VISIBLE
        }

        // The listener is set again on each setup, so it always captures the newest configuration.
        binding.root.setOnClickListener { view ->
            onRowClicked(configuration, view)
        }
    }

    companion object {
        /**
         * The clicked view is not used, and only the shipment id reaches the listener.
         */
        private fun onRowClicked(configuration: ReceivedShipmentConfiguration, view: View) {
            configuration.listener.onAction(configuration.shipment.id)
        }
    }
}
