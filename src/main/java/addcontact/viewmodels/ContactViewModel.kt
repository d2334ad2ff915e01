/*
 * Keeps the state of a contact add/edit form in a SavedStateHandle and builds the network requests
 * that read, create, update and validate a contact. Every property reads and writes the handle on
 * each access, so the handle is the only store and its values are restored with the saved state.
 * The response handlers copy server data into the current contact and then assign it back. That
 * assignment is needed because the getter returns either the stored object or a fresh default. The
 * drop-down suggestion lists are LiveData backed by the same handle.
 */
package addcontact.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.requests.ContactRequests
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Contact
import sk.rentano.slovenskaposta.data.models.Country
import sk.rentano.slovenskaposta.data.pathData.UpdateContactPathData
import sk.rentano.slovenskaposta.data.payloads.CreateContactPayload
import sk.rentano.slovenskaposta.data.payloads.GetContactPayload
import sk.rentano.slovenskaposta.data.payloads.UpdateContactPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ContactAttributesInfo
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CreateContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EphPostResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.UpdateContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateContactResultBody
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.ContactError
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownInputView.DropDownItem

/**
 * The application comes from a static instance, not from a constructor argument, so only the
 * SavedStateHandle differs between instances. Create it through ContactViewModelFactory so that a
 * handle is supplied.
 */
class ContactViewModel(
    savedState: SavedStateHandle
) : AndroidViewModel(PostaApplication.instance) {

    /**
     * AbstractSavedStateViewModelFactory ties the handle to the given owner, and defaultArgs
     * supply the handle's initial values.
     */
    class ContactViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Key and modelClass are ignored and the result is cast to T, so this is only valid when
         * ContactViewModel is the class requested.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = ContactViewModel(handle) as T

    }

    /**
     * getLiveData returns the handle's LiveData for the key, and the handle keeps one LiveData per
     * key. Observers therefore see one instance, and the values set on it are kept in saved state.
     * The four lists below follow the same pattern, each under its own key.
     */
    val nameDropDownItems: MutableLiveData<List<DropDownItem>>
        get() = savedState.getLiveData(NAME_DROP_DOWN_ITEMS__BUNDLE_KEY)

    val organizationDropDownItems: MutableLiveData<List<DropDownItem>>
        get() = savedState.getLiveData(ORGANIZATION_DROP_DOWN_ITEMS__BUNDLE_KEY)

    val streetDropDownItems: MutableLiveData<List<DropDownItem>>
        get() = savedState.getLiveData(STREET_DROP_DOWN_ITEMS__BUNDLE_KEY)

    val zipDropDownItems: MutableLiveData<List<DropDownItem>>
        get() = savedState.getLiveData(ZIP_DROP_DOWN_ITEMS__BUNDLE_KEY)

    val cityDropDownItems: MutableLiveData<List<DropDownItem>>
        get() = savedState.getLiveData(CITY_DROP_DOWN_ITEMS__BUNDLE_KEY)

    /**
     * The property getters use this field, not the constructor parameter. They run only when a
     * property is accessed, so it does not matter that this field is declared after them.
     */
    private val savedState = savedState

    /**
     * Returns the stored contact, or a new empty Contact when none is saved. The default is not
     * stored until it is assigned, so changes to a returned default are lost unless it is written
     * back.
     */
    var contact: Contact
        get() = savedState[CONTACT__BUNDLE_KEY] ?: Contact()
        set(value) {
            savedState[CONTACT__BUNDLE_KEY] = value
        }

    /**
     * Stays null until applyContactResult stores a server response here.
     */
    private var contactResult: ContactResultBody?
        get() = savedState[CONTACT_RESULT__BUNDLE_KEY]
        set(value) {
            savedState[CONTACT_RESULT__BUNDLE_KEY] = value
        }

    /**
     * When nothing is stored, each read builds a new ContactError. Any change must be assigned
     * back to persist.
     */
    var contactError: ContactError
        get() = savedState[CONTACT_ERROR__BUNDLE_KEY] ?: ContactError()
        set(value) {
            savedState[CONTACT_ERROR__BUNDLE_KEY] = value
        }

    /**
     * Stays null until some caller assigns attributes.
     */
    var contactAttributes: ContactAttributesInfo?
        get() = savedState.get(CONTACT_ATTRIBUTES__BUNDLE_KEY)
        set(value) {
            savedState.set(CONTACT_ATTRIBUTES__BUNDLE_KEY, value)
        }

    /**
     * request methods
     */
    fun getContactRequest(contactId: String): NetworkBoundResource<NetworkResourceResult<GetContactResultBody>, GetContactPayload> =
        ContactRequests.getContact(contactId)

    /**
     * Unlike getContactRequest, which passes the raw id, this wraps the id in
     * UpdateContactPathData before delegating to ContactRequests.
     */
    fun updateContactRequest(contactId: String): NetworkBoundResource<NetworkResourceResult<UpdateContactResultBody>, UpdateContactPayload> =
        ContactRequests.updateContact(UpdateContactPathData(contactId))

    /**
     * Takes no id because a new contact has none yet. The resource is typed with
     * CreateContactPayload.
     */
    fun createContactRequest(): NetworkBoundResource<NetworkResourceResult<CreateContactResultBody>, CreateContactPayload> =
        ContactRequests.createContact()

    /**
     * Takes no arguments. The resource is typed with ValidateContactPayload.
     */
    fun validateContactRequest(): NetworkBoundResource<NetworkResourceResult<ValidateContactResultBody>, ValidateContactPayload> =
        ContactRequests.validateContact()

    /**
     * methods to handle request responses
     */
    fun applyContactResult(contactResult: ContactResultBody) {
        // Stores the raw response next to the edited contact, so both are restored together.
        this.contactResult = contactResult
        // The stored contact is read once and that instance is changed field by field. The
        // assignment at the end writes it back, which is what saves it when the getter returned a
        // fresh default.
        contact.let {
            it.name = contactResult.name
            it.organization = contactResult.organization
            it.street = contactResult.street
            it.city = contactResult.city
            it.zip = contactResult.zip
            // A missing country falls back to Country.SK's code. For example, a response with
            // country = null leaves countryCode equal to Country.SK.countryCode.
            it.countryCode = contactResult.country ?: Country.SK.countryCode
            it.email = contactResult.email
            it.phoneNumber = contactResult.phone
            it.iban = contactResult.iban
            it.note = contactResult.note
            // Calling the setter passes the object to the handle again, so the handle records the
            // edited contact even when it is the same instance.
            contact = it
        }
    }

    /**
     * An address lookup overwrites only street, zip and city, using the single-line street from
     * getOneLineStreet. Name, country, email and the other fields stay as they were.
     */
    fun applyAddress(addressResult: AddressResultBody) {
        contact.let {
            it.street = addressResult.getOneLineStreet()
            it.zip = addressResult.zip
            it.city = addressResult.city
            contact = it
        }
    }

    /**
     * Only zip and city are taken from the post result, and the street is left unchanged.
     */
    fun applyEphPost(ephPost: EphPostResultBody) {
        contact.let {
            it.zip = ephPost.zip
            it.city = ephPost.city
            contact = it
        }
    }

    /**
     * Changes only the country code, then writes the contact back so the choice persists.
     */
    fun setCountryCode(countryCode: String) {
        contact.let {
            it.countryCode = countryCode
            contact = it
        }
    }

    /**
     * These strings are the handle keys for each value. Renaming one means values saved under the
     * old key are no longer found.
     */
    private companion object {
        const val NAME_DROP_DOWN_ITEMS__BUNDLE_KEY = "NAME_DROP_DOWN_ITEMS__BUNDLE_KEY"
        const val ORGANIZATION_DROP_DOWN_ITEMS__BUNDLE_KEY = "ORGANIZATION_DROP_DOWN_ITEMS__BUNDLE_KEY"
        const val STREET_DROP_DOWN_ITEMS__BUNDLE_KEY = "STREET_DROP_DOWN_ITEMS__BUNDLE_KEY"
        const val ZIP_DROP_DOWN_ITEMS__BUNDLE_KEY = "ZIP_DROP_DOWN_ITEMS__BUNDLE_KEY"
        const val CITY_DROP_DOWN_ITEMS__BUNDLE_KEY = "CITY_DROP_DOWN_ITEMS__BUNDLE_KEY"
        const val CONTACT__BUNDLE_KEY = "CONTACT__BUNDLE_KEY"
        const val CONTACT_RESULT__BUNDLE_KEY = "CONTACT_RESULT__BUNDLE_KEY"
        const val CONTACT_ERROR__BUNDLE_KEY = "CONTACT_ERROR__BUNDLE_KEY"
        const val CONTACT_ATTRIBUTES__BUNDLE_KEY = "CONTACT_ATTRIBUTES__BUNDLE_KEY"
    }
}
