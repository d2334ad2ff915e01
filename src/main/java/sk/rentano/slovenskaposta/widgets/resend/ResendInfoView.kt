/*
 * Describes one pending parcel change as a row. setupView branches on the change's type code to
 * fill the header, name and address texts, set the icon and install a click handler on buttonBar.
 * Every handler asks the listener to buildParams from the change, then calls onResend with the
 * change type. Only the post/box redirect path passes a redirectTo target; for that path the
 * listener also fills the three texts itself through showRedirect. A null configuration or an
 * unmatched type leaves the row unchanged.
 */
package sk.rentano.slovenskaposta.widgets.resend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ImageTextRowBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.ParcelChange
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody
import sk.rentano.slovenskaposta.helpers.DateUtils

class ResendInfoView : LinearLayout {
    private val binding: ImageTextRowBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val li = LayoutInflater.from(context)
        binding = ImageTextRowBinding.inflate(li, this, true)
    }

    var configuration: ResendInfoConfiguration? = null
        set(value) {
            field = value
            // Null skips setup, so earlier texts, icon and click handler stay.
            if (value != null) setupView(value)
        }

    class ResendInfoConfiguration(
        val change: ParcelChangeResultBody,
        val listener: ResendInfoListener
    ) : Serializable

    interface ResendInfoListener {
        fun onResend(type: String?, redirectTo: String?, params: Map<String, String>)
        /**
         * setupView passes the header, name and address views, in that order, as titleText,
         * footerText and subtitleText.
         */
        fun showRedirect(redirectTo: String, titleText: AppCompatTextView, footerText: AppCompatTextView, subtitleText: AppCompatTextView)
        fun buildParams(change: ParcelChangeResultBody): Map<String, String>
    }

    /**
     * This handler and the address, repeat, prolong and change-day handlers have identical bodies.
     * Params are built at click time from the change in the configuration, and redirectTo is
     * always null.
     */
    private fun onChangeTimeClick(config: ResendInfoConfiguration, view: View) {
        val params = config.listener.buildParams(config.change)
        config.listener.onResend(config.change.type, null, params)
    }

    /**
     * redirectTo arrives already checked non-null by setupView.
     */
    private fun onRedirectClick(config: ResendInfoConfiguration, redirectTo: String, view: View) {
        val params = config.listener.buildParams(config.change)
        config.listener.onResend(config.change.type, redirectTo, params)
    }

    private fun onAddressClick(config: ResendInfoConfiguration, view: View) {
        val params = config.listener.buildParams(config.change)
        config.listener.onResend(config.change.type, null, params)
    }

    private fun onRepeatClick(config: ResendInfoConfiguration, view: View) {
        val params = config.listener.buildParams(config.change)
        config.listener.onResend(config.change.type, null, params)
    }

    private fun onProlongClick(config: ResendInfoConfiguration, view: View) {
        val params = config.listener.buildParams(config.change)
        config.listener.onResend(config.change.type, null, params)
    }

    private fun onChangeDayClick(config: ResendInfoConfiguration, view: View) {
        val params = config.listener.buildParams(config.change)
        config.listener.onResend(config.change.type, null, params)
    }

    private fun setupView(config: ResendInfoConfiguration) = with(binding) {
        val type = config.change.type

        // Both redirect codes share this branch. With a null redirectTo only the icon is set: no
        // texts are filled and no click handler is installed.
        if (type == ParcelChange.REDIRECT_POST.code || type == ParcelChange.REDIRECT_BBOX.code) {
            val redirectTo = config.change.redirectTo
            if (redirectTo != null) {
                config.listener.showRedirect(redirectTo, resendInfoActionHeaderTV, resendInfoNameTV, resendInfoAdressTV)
                buttonBar.setOnClickListener {
                    onRedirectClick(config, redirectTo, it)
                }
            }
            imageView.setImageResource(R.drawable.ic_location_pickup)
        } else if (type == ParcelChange.REDIRECT_ADDRESS.code) {
            // Unlike the post/box redirect, the header here comes from a string resource, not from
            // the listener.
            resendInfoActionHeaderTV.setText(R.string.shipment_change_redirect)
            // The recipient name wins over organization. A null recipient sets the text to null.
            resendInfoNameTV.text = if (config.change.recipient?.name != null) config.change.recipient.name else config.change.recipient?.organization
            buttonBar.setOnClickListener {
                onAddressClick(config, it)
            }
            resendInfoAdressTV.text = config.change.recipient?.getStreetAndCity()
            imageView.setImageResource(R.drawable.ic_location_pickup)
        } else if (type == ParcelChange.REPEAT.code) {
            // In the date branches a null date leaves the row untouched. Otherwise elements 2, 1
            // and 0 fill the format's placeholders in that order, so the value needs at least
            // three elements.
            val date = config.change.deliveryAt
            if (date != null) {
                buttonBar.setOnClickListener {
                    onRepeatClick(config, it)
                }
                // Header and address are hidden with GONE, and no branch sets them VISIBLE again,
                // so a row that is given another type later keeps them hidden.
                resendInfoActionHeaderTV.visibility = View.GONE
                resendInfoNameTV.text = String.format(resendInfoNameTV.context.resources.getString(R.string.shipment_change_repeat_footer), date[2].toString(), date[1].toString(), date[0].toString())
                resendInfoAdressTV.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_repeat_16px)
            }
        } else if (type == ParcelChange.PROLONG.code) {
            // Prolong reads prolongedRetainedTill but uses the same index order as the other date
            // branches.
            val date = config.change.prolongedRetainedTill
            if (date != null) {
                buttonBar.setOnClickListener {
                    onProlongClick(config, it)
                }
                resendInfoActionHeaderTV.visibility = View.GONE
                resendInfoNameTV.text = String.format(resendInfoNameTV.context.resources.getString(R.string.shipment_change_prolong_footer), date[2].toString(), date[1].toString(), date[0].toString())
                resendInfoAdressTV.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_schedule_x16)
            }
        } else if (type == ParcelChange.CHANGE_DAY.code) {
            // Change-day reads deliveryAt like REPEAT but uses its own footer format and icon.
            val date = config.change.deliveryAt
            if (date != null) {
                buttonBar.setOnClickListener {
                    onChangeDayClick(config, it)
                }
                resendInfoActionHeaderTV.visibility = View.GONE
                resendInfoNameTV.text = String.format(resendInfoNameTV.context.resources.getString(R.string.shipment_change_day_footer), date[2].toString(), date[1].toString(), date[0].toString())
                resendInfoAdressTV.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_schedule_x16)
            }
        } else if (type == ParcelChange.CHANGE_TIME.code) {
            // The slot's date, from and till are formatted by DateUtils; a null slot leaves the
            // row untouched.
            val slot = config.change.deliverySlot
            if (slot != null) {
                buttonBar.setOnClickListener {
                    onChangeTimeClick(config, it)
                }
                val context = resendInfoNameTV.context
                // The header stays visible here with a fixed label, unlike the date branches,
                // which hide it.
                resendInfoActionHeaderTV.setText(context.getString(R.string.shipment_change_time))
                // The footer combines the slot's day label with its from–till range, both produced
                // by DateUtils.
                resendInfoNameTV.text = String.format(context.getString(R.string.shipment_change_time_footer), DateUtils.getOpeningDayLabel(context, slot.date), DateUtils.formatTimeRange(context, slot.from, slot.till))
                resendInfoAdressTV.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_schedule_active_x16)
            }
        }
    }

}
