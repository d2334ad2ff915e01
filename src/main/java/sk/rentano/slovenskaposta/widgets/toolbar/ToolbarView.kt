/*
 * Shows a toolbar with a start icon, a title and an optional end icon, driven by a ToolbarType
 * entry plus a listener. Assigning a configuration rebinds all three parts and their clicks.
 * setTitle and setEndIcon adjust a part afterwards, but the next configuration overwrites them.
 */
package sk.rentano.slovenskaposta.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ImageTextImageBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class ToolbarView : LinearLayout {

    private val binding = ImageTextImageBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: ToolbarConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface ToolbarListener {
        // Default empty bodies let a listener override only the clicks it handles.
        fun onBackClick() {}
        fun onCloseClick() {}
        fun onEndIconClick() {}
    }

    /**
     * The JVM name keeps this method from clashing with the property's generated setter. Unlike
     * the property, it accepts only non-null values.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: ToolbarConfiguration) {
        this.configuration = configuration
    }

    private fun setupView(configuration: ToolbarConfiguration) {
        binding.let {
            // The title is cleared first, so a type with a null title shows blank text rather than
            // the previous title.
            it.titleText.text = ""
            configuration.type.title?.let { title -> it.titleText.setText(title) }
            it.startImage.setImageResource(configuration.type.startIcon)
            // Which callback fires is decided by the icon resource, not by the type. For example,
            // ABOUT and PAYMENT use ic_close and call onCloseClick, while ACCOUNT_BACK uses
            // ic_back and calls onBackClick.
            it.startImage.setOnClickListener {
                if (configuration.type.startIcon == R.drawable.ic_close) configuration.listener.onCloseClick() else configuration.listener.onBackClick()
            }
            // The click listener is attached even when the end icon ends up hidden.
            it.endImage.setOnClickListener { configuration.listener.onEndIconClick() }
            setEndIcon(configuration.type.endIcon)
        }
    }

    /**
     * Takes effect only until the next configuration is assigned, which resets the title from the
     * type.
     */
    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * A null icon hides the end icon.
     */
    fun setEndIcon(icon: Int?) {
        // Visibility is set before the image so a null icon hides the view without touching its
        // drawable.
        binding.endImage.visibility = if (icon != null) View.VISIBLE else View.GONE
        icon?.let { binding.endImage.setImageResource(it) }
    }

    class ToolbarConfiguration(val type: ToolbarType, val listener: ToolbarListener) : Serializable

    /**
     * A null title leaves the toolbar untitled. endIcon defaults to null, so types that omit it
     * show no end icon.
     */
    enum class ToolbarType(val title: Int?, val startIcon: Int, val endIcon: Int? = null) {
        ABOUT(R.string.about_application, R.drawable.ic_close, R.drawable.ic_info_toolbar),
        ACCOUNT_BACK(null, R.drawable.ic_back),
        ACCOUNT_CANCEL(null, R.drawable.ic_close),
        ADD_RECIPIENT(R.string.contact_add_recipient_title, R.drawable.ic_back, R.drawable.ic_contact_save),
        ADD_SENDER(R.string.contact_add_sender_title, R.drawable.ic_back, R.drawable.ic_contact_save),
        ADDRESS_LABEL(R.string.address_label_button, R.drawable.ic_back),
        ADDRESS_LABEL_CHANGE_FORMAT(R.string.change_format, R.drawable.ic_back),
        ADDRESS_LABEL_SELECT_POSITION(R.string.select_position, R.drawable.ic_back, R.drawable.ic_contact_save),
        CUSTOMS_PROCEDURE(R.string.customs_procedure_steps_title, R.drawable.ic_back),
        DASHBOARD_DETAIL(null, R.drawable.ic_close),
        EDIT_RECIPIENT(R.string.contact_edit_recipient_title, R.drawable.ic_back, R.drawable.ic_contact_save),
        EDIT_SENDER(R.string.contact_edit_sender_title, R.drawable.ic_back, R.drawable.ic_contact_save),
        LANGUAGE(R.string.setting_language, R.drawable.ic_back),
        MAP_SELECT_B_BOX(R.string.new_delivery_type_b_box_title, R.drawable.ic_back),
        MAP_SELECT_POST_OR_POINT(R.string.new_delivery_type_post_title, R.drawable.ic_back),
        NEW_SHIPMENT_BACK(R.string.select_send_shipment, R.drawable.ic_back),
        NEW_SHIPMENT_CANCEL(R.string.select_send_shipment, R.drawable.ic_close),
        NOTIFICATIONS(R.string.setting_notifications, R.drawable.ic_back),
        PAYMENT(R.string.newShipment_selectPayment_title, R.drawable.ic_close),
        REASON(R.string.select_recklamation, R.drawable.ic_back),
        RECLAMATION(R.string.claim_title, R.drawable.ic_back),
        SELECT_COUNTRY(R.string.common_country, R.drawable.ic_back, R.drawable.ic_search_grey),
        SENDERS(R.string.contacts, R.drawable.ic_back),
        SENT_SHIPMENT_DETAIL(null, R.drawable.ic_back),
        TRACK_SHIPMENT(R.string.select_send_tracking, R.drawable.ic_close),
    }
}
