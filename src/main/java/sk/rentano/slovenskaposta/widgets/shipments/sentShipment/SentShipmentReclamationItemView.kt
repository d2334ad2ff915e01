/*
 * Shows one claim as a row with an icon, a title, a subtitle and a description. Setting a
 * configuration maps the claim's raw state string to an EphClaimState to choose the icon. The
 * texts come from the localized text of that state, the agency name for the claim's agenda and the
 * claim number. Each element is hidden first and shown only when its value is found, so a reused
 * row keeps nothing from its previous claim.
 */
package sk.rentano.slovenskaposta.widgets.shipments.sentShipment

import sk.rentano.slovenskaposta.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ItemWithImageBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphClaimResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphClaimState
import sk.rentano.slovenskaposta.helpers.ResourceHelper

class SentShipmentReclamationItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    interface ReclamationListener

    /**
     * As a data class, equality and hashCode cover both the claim and the private listener.
     */
    data class SentShipmentReclamationItemConfiguration(
            val claim: EphClaimResultBody,
            private var listener: ReclamationListener? = null
    ) : Serializable

    var configuration: SentShipmentReclamationItemConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * Gives Java callers the setter under the name applyConfiguration. It routes through the
     * property, so setupView runs for non-null values.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SentShipmentReclamationItemConfiguration?) {
        this.configuration = configuration
    }

    private val binding: ItemWithImageBinding = ItemWithImageBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupView(configuration: SentShipmentReclamationItemConfiguration) {
        val state = EphClaimState.getEphClaimStateByState(configuration.claim.state)
        binding.iconIV.visibility = View.GONE
        // Drawable resource depends on the claim state
        when(state) {
            EphClaimState.CANCELED -> {
                binding.iconIV.visibility = View.VISIBLE
                binding.iconIV.setImageResource(R.drawable.ic_claim_state_canceled)
            }
            EphClaimState.COMPLETED -> {
                binding.iconIV.visibility = View.VISIBLE
                binding.iconIV.setImageResource(R.drawable.ic_claim_state_completed)
            }
            EphClaimState.RECEIVED, EphClaimState.RESOLVED, EphClaimState.SURVEY -> {
                binding.iconIV.visibility = View.VISIBLE
                binding.iconIV.setImageResource(R.drawable.ic_claim_state_in_progress)
            }
            else -> {}
        }
        binding.titleTV.visibility = View.GONE
        // The title is looked up from the raw state string, not from the mapped enum. A state with
        // localized text therefore shows a title even when it gets no icon.
        ResourceHelper.getLocalizedText(configuration.claim.state)?.let {
            binding.titleTV.visibility = View.VISIBLE
            binding.titleTV.text = it
        }
        binding.subTitleTV.visibility = View.GONE
        ResourceHelper.getAgencyName(configuration.claim.agenda)?.let {
            binding.subTitleTV.visibility = View.VISIBLE
            binding.subTitleTV.text = it
        }
        binding.descriptionTV.visibility = View.GONE
        // The claim number is shown as it is, and a null number keeps the description hidden.
        configuration.claim.number?.let {
            binding.descriptionTV.visibility = View.VISIBLE
            binding.descriptionTV.text = it
        }
    }
}
