/*
 * Fills a summary card for a shipment's sender or addressee from a contact record. It shows the
 * type heading and only those address and contact rows that have a value. Setting the
 * configuration rebinds immediately, and null leaves the old content. Each row is hidden first and
 * shown again only when its value is present, so a reused view never keeps rows from a previous
 * contact.
 */
package sk.rentano.slovenskaposta.widgets.shipments.shipment

import sk.rentano.slovenskaposta.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.ui.binding.ItemSummaryBinding

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel

class ShipmentContactView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

	var configuration: ShipmentContactConfiguration? = null
		set(value) {
			field = value
			value?.let { setupView(it) }
		}

	@JvmName("applyConfiguration")
	fun setConfiguration(configuration: ShipmentContactConfiguration?) {
		this.configuration = configuration
	}

	private val binding : ItemSummaryBinding

	init {
		binding = ItemSummaryBinding.inflate(LayoutInflater.from(context), this, true)
	}

	private fun setupView(configuration: ShipmentContactConfiguration) {
		binding.contactTypeTV.setText(configuration.type.label)

		binding.contactNameTV.visibility = View.GONE
		// The name row is shown for any non-null value, even an empty one. The street, email and
		// phone rows below also require a non-empty string.
		configuration.contact.contactNameLongVersion?.let {
			binding.contactNameTV.visibility = View.VISIBLE
			binding.contactNameTV.text = it
		}

		binding.contactStreetTV.visibility = View.GONE
		configuration.contact.street?.let {
			if (it.isNotEmpty()) {
				binding.contactStreetTV.visibility = View.VISIBLE
				binding.contactStreetTV.text = configuration.contact.street
			}
		}

		binding.contactZipCityTV.visibility = View.GONE
		// The zip and city text is built by the contact using the attached post office, if any. A
		// null result keeps the row hidden.
		configuration.contact.getContactZipCity(configuration.postOffice)?.let {
			binding.contactZipCityTV.visibility = View.VISIBLE
			binding.contactZipCityTV.text = it
		}

		binding.contactCountryTV.visibility = View.GONE
		// The country row is considered only when no post office is attached. With an office, it
		// stays hidden whatever contactCountryIfNotSK returns.
		if (configuration.postOffice == null) {
			configuration.contact.contactCountryIfNotSK?.let {
				binding.contactCountryTV.visibility = View.VISIBLE
				binding.contactCountryTV.text = it
			}
		}

		binding.contactEmailTV.visibility = View.GONE
		configuration.contact.email?.let {
			if (it.isNotEmpty()) {
				binding.contactEmailTV.visibility = View.VISIBLE
				binding.contactEmailTV.text = configuration.contact.email
			}
		}

		binding.contactPhoneNumberTV.visibility = View.GONE
		configuration.contact.phone?.let {
			if (it.isNotEmpty()) {
				binding.contactPhoneNumberTV.visibility = View.VISIBLE
				binding.contactPhoneNumberTV.text = configuration.contact.phone
			}
		}
	}

	/**
	 * Serializable input for setupView. The postOffice parameter defaults to null, which is also
	 * the only case in which the country row can appear.
	 */
	class ShipmentContactConfiguration(
			val type: ContactType,
			val contact: ContactResultBody,
			val postOffice: PostOfficeModel? = null,
			listener: ContactListener? = null
	) : Serializable {
		// Never assigned from the constructor argument.
		private var listener: ContactListener? = null
	}

	interface ContactListener

	/**
	 * Each constant carries the string resource that setupView shows as the card's heading.
	 */
	enum class ContactType(
			val label: Int
	) {
		SENDER(R.string.shipment_contact_sender), ADDRESSEE(R.string.shipment_contact_addressee)
	}
}
