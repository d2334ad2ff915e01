/*
 * Shows the customs procedure state of a shipment: a subtitle, an optional colored state tag and
 * an optional action button, all chosen from the EckStatus in the configuration. Assigning
 * configuration maps the status to a CustomsProcedureType and redraws the view through setupView.
 * Where the button is shown, a tap calls the configuration listener's onAction. The send-request
 * and running cases make the same call.
 */
package sk.rentano.slovenskaposta.widgets.customsProcedure

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonTextItemBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.EckStatus

class CustomsProcedureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ButtonTextItemBinding =
        ButtonTextItemBinding.inflate(LayoutInflater.from(context), this, true)

    class CustomsProcedureConfiguration(
        val eckStatus: EckStatus,
        val listener: CustomsProcedureListener
    ) : Serializable

    interface CustomsProcedureListener {
        fun onAction()
    }

    /**
     * stateText is a string resource id or null, and null means no state tag is shown;
     * subTitleText is a non-null string resource id.
     */
    enum class CustomsProcedureType(val stateText: Int?, val subTitleText: Int) {
        SEND_REQUEST(null, R.string.view_customs_procedure_subtitle_1),
        RUNNING(
            R.string.view_customs_procedure_state_2,
            R.string.view_customs_procedure_subtitle_2,
        ),
        REFUSED_REPRESENTATION(
            R.string.view_customs_procedure_state_3,
            R.string.view_customs_procedure_subtitle_3,
        ),
        SHIPMENT_REJECTED(
            R.string.view_customs_procedure_state_4,
            R.string.view_customs_procedure_subtitle_4,
        );

        companion object {

            /**
             * The when has no else branch, so it must name every EckStatus value, and a new status
             * will not compile until it gets a branch here. For example, DC maps to
             * REFUSED_REPRESENTATION, which shows a blue state tag and no button.
             */
            fun fromEckStatus(eckStatus: EckStatus): CustomsProcedureType =
                when (eckStatus) {
                    EckStatus.DP -> RUNNING
                    EckStatus.DC -> REFUSED_REPRESENTATION
                    EckStatus.OZ -> SHIPMENT_REJECTED
                    EckStatus.AVAILABLE -> SEND_REQUEST
                }
        }
    }


    var configuration: CustomsProcedureConfiguration? = null
        set(value) {
            field = value
            if (value != null) {
                setupView(value)
            }
        }

    private fun onSendRequestClicked(configuration: CustomsProcedureConfiguration, view: View) {
        configuration.listener.onAction()
    }

    private fun onRunningClicked(configuration: CustomsProcedureConfiguration, view: View) {
        configuration.listener.onAction()
    }

    private fun setupView(configuration: CustomsProcedureConfiguration) {
        val customsProcedureType = CustomsProcedureType.fromEckStatus(configuration.eckStatus)
        binding.subtitleText.setText(customsProcedureType.subTitleText)
        // Both the tag and the button are hidden first, so a view redrawn with a new status does
        // not keep what an earlier status showed; each branch below turns on only what its type
        // needs.
        binding.customsProcedureStateTV.visibility = GONE
        binding.customsProcedureSendRequestB.visibility = GONE

        // SEND_REQUEST has no state text, so for it the tag stays hidden and only the button
        // shows.
        customsProcedureType.stateText?.let {
            binding.customsProcedureStateTV.visibility = VISIBLE
            binding.customsProcedureStateTV.setText(it)
        }

        when (customsProcedureType) {

            // Background and text color are set in each case that shows the button, because the
            // same button is styled red with white text for SEND_REQUEST and with the primary
            // colors for RUNNING.
            CustomsProcedureType.SEND_REQUEST -> {
                binding.customsProcedureSendRequestB.setBackgroundResource(R.drawable.shape_rectangle_red)
                binding.customsProcedureSendRequestB.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
                binding.customsProcedureSendRequestB.visibility = VISIBLE
                binding.customsProcedureSendRequestB.setText(R.string.view_customs_procedure_button_1)
                // The lambda captures the configuration passed in, so a tap reports to the
                // listener of the configuration drawn here.
                binding.customsProcedureSendRequestB.setOnClickListener {
                    onSendRequestClicked(configuration, it)
                }
            }
            CustomsProcedureType.RUNNING -> {
                binding.customsProcedureSendRequestB.setBackgroundResource(R.drawable.shape_rectangle_primary)
                binding.customsProcedureSendRequestB.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
                binding.customsProcedureSendRequestB.visibility = VISIBLE
                binding.customsProcedureSendRequestB.setText(R.string.view_customs_procedure_button_2)
                binding.customsProcedureSendRequestB.setOnClickListener {
                    onRunningClicked(configuration, it)
                }

                binding.customsProcedureStateTV.setBackgroundResource(R.drawable.shape_tag_state_yellow)
                binding.customsProcedureStateTV.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.charcoal
                    )
                )
            }

            // REFUSED_REPRESENTATION and SHIPMENT_REJECTED only style the tag; their button was
            // hidden above and stays hidden.
            CustomsProcedureType.REFUSED_REPRESENTATION -> {
                binding.customsProcedureStateTV.setBackgroundResource(R.drawable.shape_tag_state_blue)
                binding.customsProcedureStateTV.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.charcoal
                    )
                )
            }
            CustomsProcedureType.SHIPMENT_REJECTED -> {
                binding.customsProcedureStateTV.setBackgroundResource(R.drawable.shape_tag_state_red)
                binding.customsProcedureStateTV.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
            }
        }
    }
}
