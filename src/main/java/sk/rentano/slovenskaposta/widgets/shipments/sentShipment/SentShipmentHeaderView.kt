/*
 * Draws the header of a sent shipment: the shipment label, a status line, an icon, a gray date
 * text and a colored badge. These are chosen from the shipment's state, its prepaid state and the
 * post office. Assigning configuration runs setupView, which resets the status style and hides the
 * icon, badge and gray text. The parcel state then decides what to show, and the paid badge is
 * laid on last. The helper setups only turn views on, relying on that reset.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.BarrierTextBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.resultBodies.EphParcelStateType
import sk.rentano.slovenskaposta.data.resultBodies.EphPrepaidState
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.ShipmentDescriptions
import sk.rentano.slovenskaposta.helpers.DateUtils

class SentShipmentHeaderView : LinearLayout {
    private val binding: BarrierTextBinding

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        this.binding = BarrierTextBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    private fun setupDate(ephShipment: EphShipmentResultBody) {
        ephShipment.state?.at?.let {
            binding.endGrayTextTV.visibility = View.VISIBLE
            binding.endGrayTextTV.text = DateUtils.formatDate(it)
        }
    }

    private fun setupEstimatedDelivery(ephShipment: EphShipmentResultBody) {
        ephShipment.state?.estimatedDelivery?.let { date ->
            val text = ShipmentDescriptions.estimatedDeliveryText(context, date)
            // An empty text leaves the gray text hidden, as setupView left it.
            if (text.isNotEmpty()) {
                binding.endGrayTextTV.visibility = View.VISIBLE
                binding.endGrayTextTV.text = text
            }
        }
    }

    private fun setupPost(postOffice: PostOfficeModel?) {
        // Any type other than POINT or BBOX, a null result included, falls to RETAINED_POST. For
        // example, a POINT office gives RETAINED_POINT, whose info text replaces the status label
        // that setupView wrote earlier.
        val state = when(PostOfficeType.getPostOfficeTypeByCode(postOffice?.type)) {
            PostOfficeType.POINT -> ShipmentState.RETAINED_POINT
            PostOfficeType.BBOX -> ShipmentState.RETAINED_BBOX
            else -> ShipmentState.RETAINED_POST
        }
        binding.statusTV.text = ResourceHelper.getInfoText(state.code)
    }

    private fun setupRemainingTime(ephShipment: EphShipmentResultBody) {
        ephShipment.state?.till?.let { date ->
            val text = ShipmentDescriptions.validUntilText(context, date)
            if (text.isNotEmpty()) {
                // The remaining time goes into the same badge view as the paid mark, with the
                // mailroom background.
                binding.endBatchTextTV.setBackgroundResource(R.drawable.mailroom)
                binding.endBatchTextTV.setTextColor(ContextCompat.getColor(context, R.color.invUntilNow))
                binding.endBatchTextTV.visibility = View.VISIBLE
                binding.endBatchTextTV.text = text
            }
        }
    }

    private fun setupView(configuration: SentShipmentHeaderConfiguration) {
        val state = EphParcelStateType.getEphState(configuration.ephShipment.state?.state)
        val label = ResourceHelper.getInfoText(configuration.ephShipment.state?.state)
        val prepdaidState = EphPrepaidState.getEphPrepaidStateByState(configuration.ephShipment.sheet?.prepaid?.state)
        binding.thirdText.text = configuration.ephShipment.ephShipmentLabel
        // The status starts in the medium style; the null and else branches switch it back to the
        // regular style, while the icon states keep medium.
        binding.statusTV.setTextAppearance(R.style.Label_Black_Medium)
        binding.statusTV.text = label
        binding.iconIV.visibility = View.GONE
        binding.endBatchTextTV.visibility = View.GONE
        binding.endGrayTextTV.visibility = View.GONE
        when(state) {
            EphParcelStateType.REGISTERED -> {
                binding.iconIV.visibility = View.VISIBLE
                binding.iconIV.setImageResource(R.drawable.registered)
            }

            // These four states share the delivering icon and show the estimated delivery in the
            // gray text, when there is one.
            EphParcelStateType.RECEIVED,
            EphParcelStateType.TRANSIT,
            EphParcelStateType.DELIVERING,
            EphParcelStateType.ACCEPTED -> {
                binding.iconIV.visibility = View.VISIBLE
                binding.iconIV.setImageResource(R.drawable.delivering)
                setupEstimatedDelivery(configuration.ephShipment)
            }
            // A retained parcel gets a status text chosen by post office type instead of the
            // generic label, plus the remaining time badge.
            EphParcelStateType.RETAINED -> {
                binding.iconIV.visibility = View.VISIBLE
                binding.iconIV.setImageResource(R.drawable.retained)
                setupPost(configuration.postOfficeModel)
                setupRemainingTime(configuration.ephShipment)
            }
            // When getEphState returns null, the label is kept in the regular style and made
            // visible, with no icon or date.
            null -> {
                binding.statusTV.setTextAppearance(R.style.Label_Black)
                binding.statusTV.visibility = View.VISIBLE
            }
            else -> {
                binding.statusTV.setTextAppearance(R.style.Label_Black)
                setupDate(configuration.ephShipment)
            }
        }
        // This check runs after the state branches, so for a registered or provided prepayment the
        // green paid badge replaces any remaining time badge. For example, a RETAINED shipment
        // with a PROVIDED prepayment shows the retained icon and status but the paid badge.
        if (prepdaidState == EphPrepaidState.REGISTERED || prepdaidState == EphPrepaidState.PROVIDED) {
            binding.endBatchTextTV.setBackgroundResource(R.drawable.green_background)
            binding.endBatchTextTV.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            binding.endBatchTextTV.visibility = View.VISIBLE
            binding.endBatchTextTV.setText(R.string.paid)
        }
    }

    var configuration: SentShipmentHeaderConfiguration? = null
        set(value) {
            field = value
            if (value != null) {
                setupView(value)
            }
        }

    interface ConfigurationListener {}

    class SentShipmentHeaderConfiguration(val ephShipment: EphShipmentResultBody, val postOfficeModel: PostOfficeModel?, private var listener: ConfigurationListener? = null): Serializable
}
