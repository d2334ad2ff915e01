/*
 * Builds a shipment header from a configuration: the display name, a status label, and an extra
 * line whose content depends on the shipment state. The main setup method first resets the style
 * and hides the optional icon and end texts. It then branches on the parsed state and calls the
 * helper methods, which show a view only when the shipment has the matching data. Retained and
 * customs states get an icon and a remaining-time badge. In-progress states get a calendar icon
 * and an estimated-delivery line. Finished states get a red status and a date. An unknown state,
 * or one with no info text, gets only a red status label.
 */
package sk.rentano.slovenskaposta.widgets.shipments.receivedShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.BarrierTextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.DateUtils
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.ShipmentDescriptions

class ReceivedShipmentHeaderView : LinearLayout {

    /**
     * Setting a non-null value rebuilds the header at once, and setting null keeps the current
     * content.
     */
    var configuration: ShipmentConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    private val binding: BarrierTextBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val layoutInflater = LayoutInflater.from(context)
        binding = BarrierTextBinding.inflate(layoutInflater, this, true)
    }

    /**
     * Uses `endGrayTextTV`, the same view as the estimated-delivery text. Only finished states
     * call it, and the view stays hidden when `at` is null.
     */
    private fun setupDate(shipment: Shipment) {
        shipment.state?.at?.let {
            binding.endGrayTextTV.visibility = View.VISIBLE
            binding.endGrayTextTV.text = DateUtils.formatDate(it)
        }
    }

    /**
     * The line appears only when the description is non-empty, so an empty result leaves
     * `endGrayTextTV` hidden.
     */
    private fun setupEstimatedDelivery(shipment: Shipment) {
        shipment.state?.estimatedDelivery?.let {
            val description = ShipmentDescriptions.estimatedDeliveryText(context, it)
            if (description.isNotEmpty()) {
                binding.endGrayTextTV.visibility = View.VISIBLE
                binding.endGrayTextTV.text = description
            }
        }
    }

    /**
     * Replaces the status text with the retained text that matches the office type. For example, a
     * BBOX office gives the text for RETAINED_BBOX's code. Any other type falls back to
     * RETAINED_POST.
     */
    private fun setupPost(postOfficeDetail: PostOfficeModel?) {
        val type = PostOfficeType.getPostOfficeTypeByCode(postOfficeDetail?.type)
        val relatedState = when (type) {
            PostOfficeType.BBOX -> ShipmentState.RETAINED_BBOX
            PostOfficeType.POINT -> ShipmentState.RETAINED_POINT
            else -> ShipmentState.RETAINED_POST
        }

        binding.statusTV.text = ResourceHelper.getInfoText(relatedState.code)
    }

    /**
     * Writes to `endBatchTextTV`, which is separate from the gray end text, and skips empty
     * results.
     */
    private fun setupRemainingTime(shipment: Shipment) {
        shipment.state?.till?.let {
            val text = ShipmentDescriptions.validUntilText(context, it)
            if (text.isNotEmpty()) {
                binding.endBatchTextTV.visibility = View.VISIBLE
                binding.endBatchTextTV.text = text
            }
        }
    }


    private fun setupView(config: ShipmentConfiguration) {
        val state = ShipmentState.fromCode(config.shipment.state?.state)
        val infoText = ResourceHelper.getInfoText(config.shipment.state?.state)

        binding.thirdText.text = config.shipment.displayName
        // The normal label style is set on every call because the red branches override it, and a
        // reused view would otherwise keep the red style.
        binding.statusTV.setTextAppearance(R.style.Overline2_label)
        binding.statusTV.text = infoText

        // All optional views are hidden before branching, so each branch only needs to show what
        // it uses.
        binding.iconIV.visibility = View.GONE
        binding.endBatchTextTV.visibility = View.GONE
        binding.endGrayTextTV.visibility = View.GONE

        // Only this branch sets `statusTV` visible explicitly. The other branch relies on the
        // view's current visibility.
        if (state == null || infoText == null) {
            binding.statusTV.setTextAppearance(R.style.Overline2_red)
            binding.statusTV.visibility = View.VISIBLE
        } else {
            state.let {
                when (it) {
                    // CUSTOMS skips `setupPost`, so it keeps its own info text instead of a
                    // post-office retained text.
                    ShipmentState.RETAINED, ShipmentState.RETAINED_POST, ShipmentState.RETAINED_POINT, ShipmentState.RETAINED_BBOX, ShipmentState.CUSTOMS -> {
                        binding.iconIV.visibility = View.VISIBLE
                        binding.iconIV.setImageResource(R.drawable.ic_retained)
                        setupRemainingTime(config.shipment)
                        if (it != ShipmentState.CUSTOMS) {
                            setupPost(config.postOfficeModel)
                        }
                    }
                    ShipmentState.ACCEPTED, ShipmentState.TRANSIT_THERE, ShipmentState.RECEIVED, ShipmentState.DELIVERING -> {
                        binding.iconIV.visibility = View.VISIBLE
                        binding.iconIV.setImageResource(R.drawable.ic_calendar)
                        setupEstimatedDelivery(config.shipment)
                    }
                    // States not listed in any branch fall through the `when` statement with only
                    // the base setup applied.
                    ShipmentState.DELIVERED, ShipmentState.UNDELIVERABLE, ShipmentState.CANCELED, ShipmentState.RETURNED, ShipmentState.TRANSIT_BACK -> {
                        binding.statusTV.setTextAppearance(R.style.Overline2_red)
                        setupDate(config.shipment)
                    }
                }
            }
        }
    }

    class ShipmentConfiguration(val shipment: Shipment, val postOfficeModel: PostOfficeModel?, val listener: HeaderListener? = null) :
        Serializable

    interface HeaderListener {}
}
