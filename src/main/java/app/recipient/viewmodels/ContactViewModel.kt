/*
 * Keeps a recipient contact form's state in a SavedStateHandle, so it outlives process recreation.
 * This covers the contact, the field error, the delivery type and the suggestion lists for name,
 * organization, street, city and zip. Reads fall back to the constructor values until a value is
 * stored. Each apply method reads the current contact, overwrites some fields from a lookup result
 * and writes it back through setContact. The nested Factory hands in the handle and the initial
 * values.
 */
package app.recipient.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Contact
import sk.rentano.slovenskaposta.data.models.Country
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphPostResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.viewModels.RecipientError
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownInputView
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType
import app.requests.PostOfficeRequests

class ContactViewModel(
    private val savedState: SavedStateHandle,
    private val initialContact: Contact,
    private val shipmentDeliveryType: ShipmentDeliveryType
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * Each call makes a new PostOfficeRequests call; the view model keeps no reference to the
     * LiveData it returns.
     */
    fun getPostOffice(postOfficeId: String): LiveData<PostOfficeModel> = PostOfficeRequests.getPostOfficeLive(postOfficeId)

    /**
     * The handle returns the same LiveData for a key on every call, so values posted to it are
     * saved with the state.
     */
    val cityDropDownItems: MutableLiveData<List<DropDownInputView.DropDownItem>> get() {
        return savedState.getLiveData("CITY_DROP_DOWN_ITEMS__BUNDLE_KEY")
    }

    val nameDropDownItems: MutableLiveData<List<DropDownInputView.DropDownItem>> get() {
        return savedState.getLiveData("NAME_DROP_DOWN_ITEMS__BUNDLE_KEY")
    }

    val organizationDropDownItems: MutableLiveData<List<DropDownInputView.DropDownItem>> get() {
        return savedState.getLiveData("ORGANIZATION_DROP_DOWN_ITEMS__BUNDLE_KEY")
    }

    /**
     * Until setContact stores a value this returns initialContact itself, so the apply methods
     * mutate that object before saving it.
     */
    val contact: Contact get() {
        return savedState.get("CONTACT__BUNDLE_KEY") ?: initialContact
    }

    val recipientError: RecipientError get() {
        return savedState.get("RECIPIENT_ERROR_FIELD__BUNDLE_KEY") ?: RecipientError()
    }

    val deliveryType: ShipmentDeliveryType get() {
        return savedState.get("SHIPMENT_DELIVERY_TYPE__BUNDLE_KEY") ?: shipmentDeliveryType
    }

    val streetDropDownItems: MutableLiveData<List<DropDownInputView.DropDownItem>> get() {
        return savedState.getLiveData("STREET_DROP_DOWN_ITEMS__BUNDLE_KEY")
    }

    val zipDropDownItems: MutableLiveData<List<DropDownInputView.DropDownItem>> get() {
        return savedState.getLiveData("ZIP_DROP_DOWN_ITEMS__BUNDLE_KEY")
    }

    /**
     * False when no country code is set; true only for a code that differs from Country.SK's.
     */
    val isForeignCountry get()= contact.countryCode?.let { it != Country.SK.countryCode } ?: false


    fun setContact(value: Contact) {
        savedState["CONTACT__BUNDLE_KEY"] = value
    }

    fun setRecipientError(value: RecipientError) {
        savedState["RECIPIENT_ERROR_FIELD__BUNDLE_KEY"] = value
    }

    fun setCountryCode(countryCode: String) {
        // Setting the mutated contact again is what puts the change into the handle.
        contact.let { it.countryCode = countryCode; setContact(it) }
    }

    fun applyAddress(address: AddressResultBody) {
        contact.let {
            it.street = address.getOneLineStreet()
            it.city = address.city
            it.zip = address.zip

            setContact(it)
        }
    }

    fun applyContact(contact: ContactResultBody) {
        this.contact.let {
            it.name = contact.name
            it.organization = contact.organization
            it.email = contact.email
            it.phoneNumber = contact.phone

            // Address fields are copied only for ADDRESS delivery; other types keep their street,
            // city and zip, and a null country leaves the code as it was.
            if(deliveryType == ShipmentDeliveryType.ADDRESS) {
                it.street = contact.street
                it.city = contact.city
                it.zip = contact.zip
                contact.country?.let { countryCode -> it.countryCode = countryCode }
            }

            setContact(it)
        }
    }

    /**
     * Only city and zip change; the street is kept.
     */
    fun applyEphPost(ephCity: EphPostResultBody) {
        contact.let {
            it.city = ephCity.city
            it.zip = ephCity.zip

            setContact(it)
        }
    }

    /**
     * Replaces the address with the office's own and keeps both the office id and the model on the
     * contact.
     */
    fun applyPostOffice(postOfficeModel: PostOfficeModel) {
        contact.let {
            it.street = postOfficeModel.street
            it.city = postOfficeModel.city
            it.zip = postOfficeModel.zip
            it.postOfficeId = postOfficeModel.id
            it.postOffice = postOfficeModel

            setContact(it)
        }
    }

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
        private val contact: Contact,
        private val deliveryType: ShipmentDeliveryType
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Ignores key and modelClass; the cast to T is unchecked, so a request for another class
         * is not caught here.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) = ContactViewModel(handle, contact, deliveryType) as T
    }

}
