/*
 * Renders one sent shipment as a list row: its label, a status text, a state icon and optional
 * trailing texts. Taps are reported to a ShipmentListener with the shipment id. Setting a
 * configuration runs setupView, which resets the optional parts and maps the raw parcel state to
 * an EphParcelStateType. It then fills the row per state with the delivery, post-office,
 * remaining-time or date helpers. A prepaid invoice in the REGISTERED or PROVIDED state then
 * overrides the badge, and the click listener is set last.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.TextBarrierBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.resultBodies.EphParcelStateType
import sk.rentano.slovenskaposta.data.resultBodies.EphPrepaidState
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.DateUtils
import sk.rentano.slovenskaposta.helpers.ResourceHelper
import sk.rentano.slovenskaposta.helpers.ShipmentDescriptions

class SentShipmentView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: TextBarrierBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface ShipmentListener {
        fun onShipmentSelected(shipmentId: String)
    }

    companion object {
        /**
         * The id is read from the configuration captured when the click listener was set.
         * setupView replaces that listener on each non-null assignment, so a tap reports the most
         * recently shown shipment.
         */
        @JvmStatic
        private fun handleClick(configuration: SentShipmentConfiguration, view: View) {
            configuration.listener.onShipmentSelected(configuration.ephShipment.id)
        }
    }

    class SentShipmentConfiguration(val ephShipment: EphShipmentResultBody,
                                    val postOffice: PostOffice?,
                                    val listener: ShipmentListener) : Serializable

    var configuration: SentShipmentConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SentShipmentConfiguration?) {
        this.configuration = configuration
    }

    private fun setupView(configuration: SentShipmentConfiguration) {
        // The parcel state, its info text and the prepaid state all come from nullable nested
        // fields. A missing state or sheet passes null to the matching lookup.
        val state = EphParcelStateType.getEphState(configuration.ephShipment.state?.state)
        val stateDescription = ResourceHelper.getInfoText(configuration.ephShipment.state?.state)
        val invoiceState = EphPrepaidState.getEphPrepaidStateByState(configuration.ephShipment.sheet?.prepaid?.state)

        binding.thirdTextView.text = configuration.ephShipment.ephShipmentLabel

        // The bold style and the hidden icon and trailing texts are reset on every call, so a
        // reused row keeps nothing from its previous shipment. The branches below then change only
        // what their state needs.
        binding.statusTV.setTextAppearance(R.style.BodyText_Bold)
        binding.statusTV.text = stateDescription
        binding.iconIV.visibility = View.GONE
        binding.endBatchTextTV.visibility = View.GONE
        binding.endGrayTextTV.visibility = View.GONE

        when (state) {
            // Reached when the state is missing or unknown. The status is shown in the small gray
            // style with no icon and no trailing text.
            null -> {
                binding.statusTV.setTextAppearance(R.style.SmallText_Gray_52)
                binding.statusTV.visibility = View.VISIBLE
            }
            EphParcelStateType.REGISTERED -> {
                binding.iconIV.visibility = View.VISIBLE
                binding.iconIV.setImageResource(R.drawable.ic_shipment_registered)
            }
            EphParcelStateType.RECEIVED,
            EphParcelStateType.TRANSIT,
            EphParcelStateType.DELIVERING,
            EphParcelStateType.ACCEPTED -> {
                binding.iconIV.visibility = View.VISIBLE
                binding.iconIV.setImageResource(R.drawable.ic_shipment_transit)
                setupEstimatedDelivery(configuration.ephShipment)
            }
            // For RETAINED, setupPost replaces the status text set above with a
            // post-office-specific text, and setupRemainingTime may fill the badge.
            EphParcelStateType.RETAINED -> {
                binding.iconIV.visibility = View.VISIBLE
                binding.iconIV.setImageResource(R.drawable.ic_shipment_retained)
                setupPost(configuration.postOffice)
                setupRemainingTime(configuration.ephShipment)
            }
            else -> {
                // Any other recognised state gets the gray status style and, when available, the
                // state's date as trailing text, but no icon.
                binding.statusTV.setTextAppearance(R.style.SmallText_Gray_52)
                setupDate(configuration.ephShipment)
            }
        }

        // This runs after the state branch. For a RETAINED shipment it overrides the
        // remaining-time badge's background, color and text, so only the invoice text is shown.
        if (invoiceState == EphPrepaidState.REGISTERED || invoiceState == EphPrepaidState.PROVIDED) {
            binding.endBatchTextTV.setBackgroundResource(R.drawable.bkg_yellow_darkyellow_dashed_small)
            binding.endBatchTextTV.setTextColor(ContextCompat.getColor(context, R.color.dark_yellow))
            binding.endBatchTextTV.visibility = VISIBLE
            binding.endBatchTextTV.setText(R.string.shipment_invoice_entering_retail_text)
        }

        binding.root.setOnClickListener({ handleClick(configuration, it) })
    }

    /**
     * The gray trailing text appears only when an estimated delivery exists and the generated text
     * is non-empty. Otherwise it stays hidden from the reset in setupView.
     */
    private fun setupEstimatedDelivery(ephShipment: EphShipmentResultBody) {
        val text = ephShipment.state?.estimatedDelivery?.let { ShipmentDescriptions.estimatedDeliveryText(context, it) }
        if (text != null && text.isNotEmpty()) {
            binding.endGrayTextTV.visibility = VISIBLE
            binding.endGrayTextTV.text = text

        }
    }

    /**
     * A null post office, or a type code that matches no known type, falls to RETAINED_POST. For
     * example, a POINT office yields the info text for RETAINED_POINT's code.
     */
    private fun setupPost(postOffice: PostOffice?) {
        val postOfficeType = PostOfficeType.getPostOfficeTypeByCode(postOffice?.type)

        val shipmentState = when (postOfficeType) {
            PostOfficeType.POINT -> ShipmentState.RETAINED_POINT
            PostOfficeType.BBOX -> ShipmentState.RETAINED_BBOX
            else -> ShipmentState.RETAINED_POST
        }

        binding.statusTV.text = ResourceHelper.getInfoText(shipmentState.code)
    }

    /**
     * The badge is shown in the gray dashed style only when a till value exists and validUntilText
     * returns non-empty text. Otherwise it stays hidden.
     */
    private fun setupRemainingTime(ephItem: EphShipmentResultBody) {
        ephItem.state?.till?.let {
            val days = ShipmentDescriptions.validUntilText(context, it)
            if (days.isNotEmpty()) {
                binding.endBatchTextTV.setBackgroundResource(R.drawable.bkg_gray_darkgray_dashed_small)
                binding.endBatchTextTV.setTextColor(ContextCompat.getColor(context, R.color.darkgray))
                binding.endBatchTextTV.visibility = VISIBLE
                binding.endBatchTextTV.text = days
            }
        }
    }

    /**
     * Shows the state's timestamp formatted by DateUtils. A missing timestamp leaves the trailing
     * text hidden.
     */
    private fun setupDate(ephItem: EphShipmentResultBody) {
        ephItem.state?.at?.let {
            binding.endGrayTextTV.visibility = VISIBLE
            binding.endGrayTextTV.text = DateUtils.formatDate(it)
        }
    }

    /**
     * The binding is assigned here, after the other declarations. The configuration's initial null
     * is stored without calling the setter, so setupView cannot run before the binding exists.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = TextBarrierBinding.inflate(inflater, this, true)
    }
}
