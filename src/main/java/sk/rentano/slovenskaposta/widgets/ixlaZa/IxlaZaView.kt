package sk.rentano.slovenskaposta.widgets.ixlaZa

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

class IxlaZaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ButtonTextItemBinding =
        ButtonTextItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Serializing this also serializes the listener, so the listener's runtime class has to be
     * Serializable as well, or writing it throws NotSerializableException.
     */
    class IxlaZaConfiguration(
        val eckStatus: EckStatus,
        val listener: IxlaZaListener
    ) : Serializable

    interface IxlaZaListener {
        fun onAction()
    }

    /**
     * A null stateText means no state tag is shown. Only SEND_REQUEST has one.
     */
    enum class IxlaZaType(val stateText: Int?, val subTitleText: Int) {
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
             * This is an expression-bodied when with no else, so adding an EckStatus value will
             * not compile until it is mapped here.
             */
            fun fromEckStatus(eckStatus: EckStatus): IxlaZaType =
                when (eckStatus) {
                    EckStatus.DP -> RUNNING
                    EckStatus.DC -> REFUSED_REPRESENTATION
                    EckStatus.OZ -> SHIPMENT_REJECTED
                    EckStatus.AVAILABLE -> SEND_REQUEST
                }
        }
    }


    /**
     * Assigning null keeps the last rendered state on screen. Only non-null values re-render.
     */
    var configuration: IxlaZaConfiguration? = null
        set(value) {
            field = value
            if (value != null) {
                setupView(value)
            }
        }

    /**
     * Both button states report through the same onAction, so the caller has to tell them apart by
     * the eckStatus it passed in.
     */
    private fun onSendRequestClicked(configuration: IxlaZaConfiguration, view: View) {
        configuration.listener.onAction()
    }

    private fun onRunningClicked(configuration: IxlaZaConfiguration, view: View) {
        configuration.listener.onAction()
    }

    private fun setupView(configuration: IxlaZaConfiguration) {
        val ixlaZaType = IxlaZaType.fromEckStatus(configuration.eckStatus)
        binding.subtitleText.setText(ixlaZaType.subTitleText)
        // Both views are hidden first so that a view re-configured from another state drops the
        // old tag and button. REFUSED_REPRESENTATION and SHIPMENT_REJECTED never show the button.
        binding.ixlaZaStateTV.visibility = GONE
        binding.ixlaZaSendRequestB.visibility = GONE

        ixlaZaType.stateText?.let {
            binding.ixlaZaStateTV.visibility = VISIBLE
            binding.ixlaZaStateTV.setText(it)
        }

        when (ixlaZaType) {

            IxlaZaType.SEND_REQUEST -> {
                binding.ixlaZaSendRequestB.setBackgroundResource(R.drawable.shape_rectangle_red)
                binding.ixlaZaSendRequestB.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
                binding.ixlaZaSendRequestB.visibility = VISIBLE
                binding.ixlaZaSendRequestB.setText(R.string.view_customs_procedure_button_1)
                // This captures the configuration passed in, not the property, so the click goes
                // to the listener that was current at setup.
                binding.ixlaZaSendRequestB.setOnClickListener {
                    onSendRequestClicked(configuration, it)
                }
            }
            IxlaZaType.RUNNING -> {
                binding.ixlaZaSendRequestB.setBackgroundResource(R.drawable.shape_rectangle_primary)
                binding.ixlaZaSendRequestB.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
                binding.ixlaZaSendRequestB.visibility = VISIBLE
                binding.ixlaZaSendRequestB.setText(R.string.view_customs_procedure_button_2)
                binding.ixlaZaSendRequestB.setOnClickListener {
                    onRunningClicked(configuration, it)
                }

                // Tag colors are set for each state because the same view is restyled on every
                // configuration.
                binding.ixlaZaStateTV.setBackgroundResource(R.drawable.shape_tag_state_yellow)
                binding.ixlaZaStateTV.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.charcoal
                    )
                )
            }

            IxlaZaType.REFUSED_REPRESENTATION -> {
                binding.ixlaZaStateTV.setBackgroundResource(R.drawable.shape_tag_state_blue)
                binding.ixlaZaStateTV.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.charcoal
                    )
                )
            }
            IxlaZaType.SHIPMENT_REJECTED -> {
                binding.ixlaZaStateTV.setBackgroundResource(R.drawable.shape_tag_state_red)
                binding.ixlaZaStateTV.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
            }
        }
    }
}
