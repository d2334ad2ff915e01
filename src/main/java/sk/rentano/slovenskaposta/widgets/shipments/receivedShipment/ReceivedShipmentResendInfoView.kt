/*
 * Shows a list of parcel change records and turns each record's fields into labelled read-only
 * strings for the list's adapter. Assigning a configuration wraps each change in a list item, adds
 * a trailing spacer and submits the list to the adapter. The adapter calls back into this view for
 * actions, text binding and field maps. Actions and text binding go on to the listener held in the
 * current configuration.
 */
package sk.rentano.slovenskaposta.widgets.shipments.receivedShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import app.ui.binding.RecyclerOnlyBinding

import resendinfo.ResendInfoAdapter
import resendinfo.ResendInfoCallback

import java.io.Serializable

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody
import sk.rentano.slovenskaposta.helpers.DateUtils
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

class ReceivedShipmentResendInfoView : LinearLayout, ResendInfoCallback {

    interface ResendInfoListener {
        fun onAction(action: String, category: String?, data: Map<String, String>?)
        fun bindTexts(id: String, title: AppCompatTextView, name: AppCompatTextView, address: AppCompatTextView)
    }

    data class ReceivedShipmentResendInfoConfiguration(
        val changes: List<ParcelChangeResultBody>,
        val listener: ResendInfoListener
    ) : Serializable

    var configuration: ReceivedShipmentResendInfoConfiguration? = null
        /**
         * Assigning a non-null value rebuilds the list, while null only clears the stored value
         * and leaves the last list on screen.
         */
        set (value) {
            field = value
            value?.let { it ->
                setupView(it)
            }
        }

    /**
     * The property setter already takes the JVM name setConfiguration, so this function is renamed
     * to avoid a signature clash.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: ReceivedShipmentResendInfoConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val binding = RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = ResendInfoAdapter(this)

    /**
     * Changes keep their order and the spacer always comes last, so an empty change list still
     * shows one spacer item.
     */
    private fun setupView(configuration: ReceivedShipmentResendInfoConfiguration) {
        binding.recyclerView.adapter = adapter
        val items = mutableListOf<ResendInfoAdapter.Item>()
        items.addAll(configuration.changes.map { change -> ResendInfoAdapter.Item.ChangeItem(change) })
        items.add(ResendInfoAdapter.Item.SpaceItem(SpaceSize.SPACE_8))
        adapter.submitList(items)
    }

    /**
     * With no configuration set, the callback is dropped without effect.
     */
    override fun onAction(action: String, category: String?, data: Map<String, String>?) {
        configuration?.listener?.onAction(action, category, data)
    }

    override fun bindTexts(id: String, title: AppCompatTextView, name: AppCompatTextView, address: AppCompatTextView) {
        configuration?.listener?.bindTexts(id, title, name, address)
    }

    /**
     * Only fields that are present get a key, so a change with nothing set yields an empty map.
     */
    override fun buildReadonlyFields(change: ParcelChangeResultBody): Map<String, String> {
        val map = mutableMapOf<String, String>()
        change.recipient?.name?.let { name -> map["READONLY_NAME"] = name }
        change.recipient?.organization?.let { organization -> map["READONLY_ORGANIZATION"] = organization }
        change.recipient?.street?.let { street -> map["READONLY_STREET"] = street }
        change.recipient?.city?.let { city -> map["READONLY_CITY"] = city }
        change.recipient?.zip?.let { zip -> map["READONLY_ZIP"] = zip }
        change.contact?.email?.let { email -> map["READONLY_MAIL"] = email }
        change.contact?.phone?.let { phone -> map["READONLY_PHONE"] = phone }

        // Date parts are passed to the format in reverse order
        if(change.deliveryAt?.isNotEmpty() == true) {
            // A non-empty list is read at indexes 2, 1 and 0, so it needs at least three parts;
            // for parts [a, b, c] the format receives c, b, a.
            map["READONLY_DELIVERY_AT"] = String.format(
                context.getString(R.string.shipment_resend_delivery_at),
                change.deliveryAt!![2],
                change.deliveryAt!![1],
                change.deliveryAt!![0])
        }
        if(change.prolongedRetainedTill?.isNotEmpty() == true) {
            map["READONLY_RETAINED_TILL"] = String.format(
                context.getString(R.string.shipment_resend_retained_till),
                change.prolongedRetainedTill!![2],
                change.prolongedRetainedTill!![1],
                change.prolongedRetainedTill!![0])
        }

        // The slot becomes two arguments for the format string: the day label of its date, then
        // its from-till range.
        change.deliverySlot?.let { deliverySlot ->
            map["READONLY_DELIVERY_SLOT"] = String.format(
                context.getString(R.string.shipment_resend_delivery_slot),
                DateUtils.getOpeningDayLabel(context, deliverySlot.date),
                DateUtils.formatTimeRange(context, deliverySlot.from, deliverySlot.till))
        }

        // The amount goes through string templating, so its own toString decides the text.
        change.price?.let { price -> map["READONLY_PRICE"] = "${price.amount}" }

        return map
    }
}
