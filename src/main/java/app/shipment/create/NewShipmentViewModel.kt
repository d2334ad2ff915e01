/*
 * Holds the state of a new-shipment form in a SavedStateHandle, so it survives configuration
 * changes and process recreation. Each form value lives under its own key from the companion
 * object, and a getter returns a fresh default object when nothing is stored. The apply and select
 * methods copy user choices into the EphShipmentAttributes payload. They also read related state
 * such as properties, services and the last validation result. Every change is written back
 * through a property setter so the handle keeps it. The two request builders return network
 * resources for validating the shipment and for fetching the sender contact.
 */
package app.shipment.create

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.ContactRequests
import app.requests.EphRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Contact
import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.Properties
import sk.rentano.slovenskaposta.data.models.Services
import sk.rentano.slovenskaposta.data.payloads.EphShipmentAttributes
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.payloads.RecipientKind
import sk.rentano.slovenskaposta.data.payloads.ValidateEphShipmentPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CodType
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.formatDecimal
import sk.rentano.slovenskaposta.helpers.parseDecimal
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType

class NewShipmentViewModel(
    private val state: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Activity result launchers are plain in-memory fields, not saved state. They are null until
     * the screen assigns them and are not restored after process recreation.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var postOfficeLauncher: ActivityResultLauncher<Intent>? = null
    var contactLauncher: ActivityResultLauncher<Intent>? = null
    var addressLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * SavedStateHandle returns the LiveData bound to this key, so setting its value also updates
     * the saved state. It stays null until a value is set. applyPaymentType uses it for the
     * default weight and applySenderIban for the fallback IBAN.
     */
    val validateResult: MutableLiveData<ValidateEphShipmentResultBody?>
        get() = state.getLiveData<ValidateEphShipmentResultBody?>(
            VALIDATE_EPH_SHIPMENT_RESULT__BUNDLE_KEY
        )

    /**
     * applySenderIban reads this sender contact first. It is null while no sender has been stored.
     */
    val senderResult: MutableLiveData<ContactResultBody?>
        get() = state.getLiveData<ContactResultBody?>(
            SENDER__BUNDLE_KEY
        )

    /**
     * Defaults to POST_OR_POINT when nothing has been stored.
     */
    var shipmentDeliveryType: ShipmentDeliveryType
        get() = state[SHIPMENT_DELIVERY_TYPE__BUNDLE_KEY] ?: ShipmentDeliveryType.POST_OR_POINT
        set(value) {
            state[SHIPMENT_DELIVERY_TYPE__BUNDLE_KEY] = value
        }

    var postOfficeType: PostOfficeType?
        get() = state[POST_OFFICE_TYPE__BUNDLE_KEY]
        set(value) {
            state[POST_OFFICE_TYPE__BUNDLE_KEY] = value
        }

    /**
     * Defaults to H when nothing is stored, but attributes only receive a payment type once
     * applyPaymentType runs.
     */
    var paymentType: EphPaymentType
        get() = state[EPH_PAYMENT_TYPE__BUNDLE_KEY] ?: EphPaymentType.H
        set(value) {
            state[EPH_PAYMENT_TYPE__BUNDLE_KEY] = value
        }

    var lastLocation: Location?
        get() = state[LAST_LOCATION__BUNDLE_KEY]
        set(value) {
            state[LAST_LOCATION__BUNDLE_KEY] = value
        }

    /**
     * The default is passed to getLiveData, so observers see false rather than null before any
     * value is set.
     */
    val locationPermission: MutableLiveData<Boolean>
        get() = state.getLiveData(
            LOCATION_PERMISSION__BUNDLE_KEY,
            false
        )

    /**
     * When the key is empty the getter hands out a new object that is not yet in the handle, so
     * edits made only to that instance are lost. For that reason callers use "attributes =
     * attributes.also { ... }", which stores the edited object back.
     */
    var attributes: EphShipmentAttributes
        get() = state[NEW_SHIPMENT_ATTRIBUTES__BUNDLE_KEY] ?: EphShipmentAttributes()
        set(value) {
            state[NEW_SHIPMENT_ATTRIBUTES__BUNDLE_KEY] = value
        }

    var product: EphShipmentProduct?
        get() = state[PRODUCT__BUNDLE_KEY]
        set(value) {
            state[PRODUCT__BUNDLE_KEY] = value
        }

    /**
     * Follows the same write-back rule as attributes: mutate the object, then assign it, or the
     * change never reaches the handle.
     */
    var recipient: Contact
        get() = state[RECIPIENT__BUNDLE_KEY] ?: Contact()
        set(value) {
            state[RECIPIENT__BUNDLE_KEY] = value
        }

    var properties: Properties
        get() = state[PROPERTIES__BUNDLE_KEY] ?: Properties()
        set(value) {
            state[PROPERTIES__BUNDLE_KEY] = value
        }

    var services: Services
        get() = state[SERVICES__BUNDLE_KEY] ?: Services()
        set(value) {
            state[SERVICES__BUNDLE_KEY] = value
        }

    /**
     * Keeps the contact's name, organization, country, email and phone, but clears the address and
     * post office. It then mirrors the result into attributes, where the null office id also
     * clears the recipient office.
     */
    private fun resetRecipient() {
        recipient = recipient.also {
            it.street = null
            it.zip = null
            it.city = null
            it.postOfficeId = null
            it.postOffice = null
        }
        applyRecipient(recipient)
    }

    /**
     * Stores the choice, sends its jsonName into attributes and adjusts the weight controls in
     * properties.
     */
    fun applyPaymentType(ephPaymentType: EphPaymentType) {
        paymentType = ephPaymentType

        attributes = attributes.also {
            it.setPaymentType(ephPaymentType.jsonName)
        }

        properties = properties.also {
            when (ephPaymentType) {
                // OL needs a weight, so the field is forced on and its switch locked. An empty
                // weight takes the first option from the last validation result, or stays null if
                // no result is loaded.
                EphPaymentType.OL -> {
                    it.isWeightEnabled = true
                    it.isAllowedWeightSwitch = false
                    it.weight = it.weight ?: validateResult.value?.attributesInfo?.weight?.options?.firstOrNull()
                }
                // H only unlocks the switch; the weight and its enabled flag keep whatever they
                // held.
                EphPaymentType.H -> it.isAllowedWeightSwitch = true
            }
        }
    }

    /**
     * The sender's own IBAN wins, then the recent IBAN from the last validation, and the value is
     * null if neither is known.
     */
    fun applySenderIban() {
        services = services.also {
            it.iban = senderResult.value?.iban ?: validateResult.value?.recentIban
        }
    }

    /**
     * Writes the office id to both the stored recipient and the attributes so the two stay in
     * step.
     */
    fun selectPostOffice(postOffice: PostOffice) {
        recipient = recipient.also { it.postOfficeId = postOffice.id }
        attributes = attributes.also { it.setRecipientOfficeId(postOffice.id) }
        postOfficeType = postOfficeType
    }

    /**
     * Sets the category in attributes; the product property itself is not updated here.
     */
    fun applyProduct(product: EphShipmentProduct) {
        attributes = attributes.also {
            it.setCategory(product.category)

            val codAmount = it.getCodAmount()
            // The product price is added only when weight, cash on delivery and postage are all
            // enabled and an amount already exists, and a missing price counts as 0.0. For
            // example, an amount of 10.0 and a price of 3.5 give 13.5, which passes through
            // formatDecimal and parseDecimal before being stored.
            if (properties.isWeightEnabled && services.isDeliveryCashEnabled && services.isPostageEnabled
                && codAmount != null) {
                    it.setCodAmount(formatDecimal(codAmount.toDouble() + (product.price.amount?.amount ?: 0.0))
                        .parseDecimal())
            }
        }
    }

    /**
     * A disabled group is written as null, so switching it off removes its earlier values from the
     * payload.
     */
    fun applyProperties(properties: Properties) {
        attributes = attributes.also {
            it.setWeight(if(properties.isWeightEnabled) properties.weight else null)
            // Dimensions are sent in the order length, width, depth.
            it.setDimensions(if(properties.isSizeEnabled) listOf(
                properties.length, properties.width, properties.depth
            ) else null)
        }
    }

    /**
     * A null contact clears every recipient field, including the office id.
     */
    fun applyRecipient(contact: Contact?) {
        attributes = attributes.also {
            it.setRecipientName(contact?.name)
            it.setRecipientOrganization(contact?.organization)
            it.setRecipientStreet(contact?.street)
            it.setRecipientCity(contact?.city)
            it.setRecipientZip(contact?.zip)
            it.setRecipientCountry(contact?.countryCode)
            it.setRecipientEmail(contact?.email)
            it.setRecipientPhone(contact?.phoneNumber)
            it.setRecipientOfficeId(contact?.postOfficeId)
        }
    }

    /**
     * The recipient is reset only when the new delivery type maps to a different recipient kind,
     * so picking a type of the same kind keeps the entered address. Either way, the kind is set
     * after any reset.
     */
    fun changeDeliveryType(shipmentDeliveryType: ShipmentDeliveryType) {
        attributes = attributes.apply {
            if (RecipientKind.fromDeliveryType(shipmentDeliveryType).getKind() != this.getRecipientKind()) {
                resetRecipient()
            }
            this.setRecipientKind(RecipientKind.fromDeliveryType(shipmentDeliveryType).getKind())
        }
    }

    /**
     * Country and phone come from the result body's country and phone fields, and a null contact
     * clears all sender fields.
     */
    fun applySenderContact(contact: ContactResultBody?) {
        attributes = attributes.also {
            it.setSenderName(contact?.name)
            it.setSenderOrganization(contact?.organization)
            it.setSenderStreet(contact?.street)
            it.setSenderCity(contact?.city)
            it.setSenderZip(contact?.zip)
            it.setSenderCountry(contact?.country)
            it.setSenderEmail(contact?.email)
            it.setSenderPhone(contact?.phone)
        }
    }

    fun applyServices(services: Services) {
        // The amount comes from the argument, not from the stored services.
        val codAmount = services.amount
        attributes = attributes.also {
            it.setDeliveryNextDay(services.isDeliveryNextDayEnabled)
            it.setFragile(services.isFragileEnabled)
            it.setDeliveryAddresseeOnly(services.isOwnHandsEnabled)
            // Enabled insurance with no value is sent as 0.0, and disabled insurance as null.
            it.setInsurance(if (services.isInsuranceEnabled) services.insurance ?: 0.0 else null)
            // Every cash-on-delivery field is null while cash on delivery is off, and the amount
            // also stays null when none is entered.
            it.setCodType(if (services.isDeliveryCashEnabled) services.codType.type else null)
            it.setCodAmount(if (services.isDeliveryCashEnabled && codAmount != null) codAmount else null)
            // With BDNA, the IBAN and variable symbol are left out even when cash on delivery is
            // on.
            it.setCodIban(if (services.isDeliveryCashEnabled && services.codType != CodType.BDNA) services.iban else null)
            it.setCodVsymbol(if (services.isDeliveryCashEnabled && services.codType != CodType.BDNA) services.variableSymbol else null)
        }
    }

    /**
     * Only builds the request; nothing here runs it or puts its result into validateResult.
     */
    fun createValidateRequest(): NetworkBoundResource<NetworkResourceResult<ValidateEphShipmentResultBody>, ValidateEphShipmentPayload> =
        EphRequests.validateEphShipment()

    /**
     * Builds a sender-contacts request with fixed arguments; nothing here stores the result in
     * senderResult.
     */
    fun createSenderContactsRequest(): NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload> =
        ContactRequests.getContacts(ContactKind.SENDER, null, 0L, 1)

    /**
     * A ViewModelProvider factory that gives the view model the SavedStateHandle backed by the
     * owner's registry, with defaultArgs seeding that handle.
     */
    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        // The cast is unchecked: this class is returned whatever modelClass is requested.
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) = NewShipmentViewModel(handle) as T

    }

    /**
     * Each key names one entry in the handle, so keys must stay distinct and stored values must be
     * types a Bundle can hold.
     */
    companion object {
        private const val EPH_PAYMENT_TYPE__BUNDLE_KEY =
            "EPH_PAYMENT_TYPE__BUNDLE_KEY"
        private const val LAST_LOCATION__BUNDLE_KEY =
            "LAST_LOCATION__BUNDLE_KEY"
        private const val LOCATION_PERMISSION__BUNDLE_KEY =
            "LOCATION_PERMISSION__BUNDLE_KEY"
        private const val NEW_SHIPMENT_ATTRIBUTES__BUNDLE_KEY =
            "NEW_SHIPMENT_ATTRIBUTES__BUNDLE_KEY"
        private const val SHIPMENT_DELIVERY_TYPE__BUNDLE_KEY =
            "SHIPMENT_DELIVERY_TYPE__BUNDLE_KEY"
        private const val RECIPIENT__BUNDLE_KEY =
            "RECIPIENT__BUNDLE_KEY"
        private const val SENDER__BUNDLE_KEY =
            "SENDER__BUNDLE_KEY"
        private const val POST_OFFICE_TYPE__BUNDLE_KEY =
            "POST_OFFICE_TYPE__BUNDLE_KEY"
        private const val PRODUCT__BUNDLE_KEY =
            "PRODUCT__BUNDLE_KEY"
        private const val PROPERTIES__BUNDLE_KEY =
            "PROPERTIES__BUNDLE_KEY"
        private const val SERVICES__BUNDLE_KEY =
            "SERVICES__BUNDLE_KEY"
        private const val VALIDATE_EPH_SHIPMENT_RESULT__BUNDLE_KEY =
            "VALIDATE_EPH_SHIPMENT_RESULT__BUNDLE_KEY"
    }

}
