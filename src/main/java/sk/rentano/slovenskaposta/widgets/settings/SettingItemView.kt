/*
 * Shows one settings entry as an icon and title taken from its `SettingType`, and reports taps to
 * a listener. Assigning `configuration` runs `setupView`, which sets the icon, the label and a
 * click handler on the root. Each tap calls the listener's `onSettingSelected` with the configured
 * type. A later configuration replaces the click handler, so taps report the latest type.
 */
package sk.rentano.slovenskaposta.widgets.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding.ImageTextBinding3
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class SettingItemView: LinearLayout {
    private val binding: ImageTextBinding3

    var configuration: SettingItemConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SettingItemConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        binding = ImageTextBinding3.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only the setting type is forwarded, and the listener decides what selecting it does.
     */
    private fun onItemClicked(configuration: SettingItemConfiguration, view: View) {
        configuration.listener.onSettingSelected(configuration.type)
    }

    private fun setupView(configuration: SettingItemConfiguration) {
        binding.iconImage.setImageResource(configuration.type.icon)
        binding.labelText.setText(configuration.type.title)

        // The closure captures this configuration object, so a tap reports the type and listener
        // that were current when `setupView` last ran.
        binding.root.setOnClickListener {
            onItemClicked(configuration, it)
        }
    }

    // ----- MARK: - Configuration -----

    class SettingItemConfiguration(val type: SettingType,
                                   val listener: SettingItemListener): Serializable

    // ----- MARK: - SettingType -----

    enum class SettingType(@DrawableRes val icon: Int, @StringRes val title: Int) {
        /**
         * Each entry pairs a drawable icon with a title string resource, both read by `setupView`
         * for the row.
         */
        ADDRESSEE_VERIFICATION(R.drawable.ic_setting_verification, R.string.setting_address_verify),
        NOTIFICATIONS(R.drawable.ic_setting_notifications, R.string.setting_notifications),
        LANGUAGE(R.drawable.ic_setting_language, R.string.setting_language),
        ABOUT(R.drawable.ic_setting_about, R.string.setting_about),
        CONTACTS(R.drawable.ic_setting_contact,R.string.setting_contact),
    }

    // ----- MARK: - Listener -----

    interface SettingItemListener {
        fun onSettingSelected(type: SettingType)
    }
}
