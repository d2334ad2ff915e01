/*
 * Shows one notification type as a row with a heading, an optional description and a switch.
 * Assigning configuration fills the row and sets the switch to the stored enabled value. A user
 * toggle does not keep the new state. The switch is put back and the requested value goes to the
 * listener, so the switch only changes when a new configuration is assigned.
 */
package sk.rentano.slovenskaposta.widgets.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.binding.SwitchRowBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Notifications

class NotificationSwitchView : LinearLayout {
    class NotificationSwitchConfiguration(
        val notificationType: Notifications,
        val enabled: Boolean,
        val listener: NotificationListener,
    ) : Serializable

    private val binding: SwitchRowBinding

    var configuration: NotificationSwitchConfiguration? = null
        set(value) {
            field = value
            if (value != null) setupView(value)
        }


    interface NotificationListener {
        fun onNotificationToggled(
            notificationType: Notifications,
            enabled: Boolean,
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = SwitchRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * When enabled is true, a tap puts the switch back on and calls onNotificationToggled(type,
     * false).
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        configuration?.run {
            binding.switchView.isChecked = enabled
            listener.onNotificationToggled(notificationType, !enabled)
        }
    }

    private fun setupView(configuration: NotificationSwitchConfiguration) {
        binding.subtitleText.setText(configuration.notificationType.headerRes)

        // The description is hidden first, so a description from an earlier configuration does not
        // stay visible when descriptionRes is null.
        binding.descriptionTV.isVisible = false
        configuration.notificationType.descriptionRes?.let {
            binding.descriptionTV.isVisible = true
            binding.descriptionTV.setText(it)
        }

        // The listener is detached while isChecked is set, so loading a configuration is not
        // reported as a user toggle.
        binding.switchView.setOnCheckedChangeListener(null)
        binding.switchView.isChecked = configuration.enabled
        binding.switchView.setOnCheckedChangeListener(checkedListener)
    }
}
