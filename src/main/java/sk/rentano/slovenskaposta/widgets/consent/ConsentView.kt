/*
 * Lists consent rows in a RecyclerView and passes changes back to the owner. setConfiguration
 * gives the consents to ConsentAdapter, one ConsentItem row per consent. The adapter reports
 * changes to this view through ConsentChangeListener, and the view forwards them to the listener
 * of the current configuration. Each ConsentType links a kind of consent to the string resource
 * that describes it.
 */
package sk.rentano.slovenskaposta.widgets.consent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.consent.ConsentAdapter
import app.consent.ConsentChangeListener
import app.ui.binding.RecyclerViewBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ErrorField

class ConsentView : LinearLayout, ConsentChangeListener {

    private val binding: RecyclerViewBinding2
    /**
     * The adapter is created with this view as its change listener, and its initializer runs
     * before the constructor body attaches it to the RecyclerView.
     */
    private val adapter = ConsentAdapter(this)
    private var configuration: ConsentConfiguration? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = RecyclerViewBinding2.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.adapter = adapter
    }

    private fun setupView(configuration: ConsentConfiguration) {
        // replaceItems receives the whole new list, so three consents become three ConsentItem
        // rows and an empty list gives no rows.
        adapter.replaceItems(configuration.consents.map { ConsentAdapter.ConsentRow.ConsentItem(it) })
    }

    fun getConfiguration() = configuration

    override fun onConsentChanged(consent: Consent) {
        // If no configuration has been set, the change is dropped.
        configuration?.listener?.onConsentChanged(consent)
    }

    fun setConfiguration(configuration: ConsentConfiguration?) {
        this.configuration = configuration
        this.configuration?.let { setupView(it) }
    }

    interface ConsentListener {
        fun onConsentChanged(consent: Consent)
    }

    class ConsentConfiguration(
        val consents: List<Consent>, val listener: ConsentListener) : Serializable

    /**
     * Two Consents are equal when type, selected and error all match; selected and error can be
     * changed in place.
     */
    data class Consent(
        val type: ConsentType,
        var selected: Boolean,
        var error: ErrorField) : Serializable

    enum class ConsentType(@StringRes val description: Int) {
        CONSENT_1(R.string.add_contact_gdpr_1),
        CONSENT_2(R.string.add_contact_gdpr_2),
        CONSENT_3(R.string.add_contact_gdpr_3),
        CONSENT_4(R.string.add_contact_gdpr_4),
        CONSENT_5(R.string.add_contact_gdpr_5),
        CONSENT_REFUSED_1(R.string.accept_shipment_gdpr_1),
        CONSENT_REFUSED_2(R.string.accept_shipment_gdpr_2),
        CONSENT_SHIPMENT_REJECTED_1(R.string.refuse_shipment_gdpr_1),
        CONSENT_RECLAMATION(R.string.claim_gdpr_1),
        CONSENT_RECLAMATION_CN18(R.string.claim_gdpr_1_cn18)
    }
}
