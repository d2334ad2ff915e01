/*
 * Hosts the add-or-edit-contact flow in a single navigation container. Incoming extras set the
 * contact action and the contact id on the activity's view model. Country picking runs through a
 * launcher that writes the chosen country into a second view model and posts a refresh. Deleting
 * goes through a confirmation dialog and then a network resource. Every finishing path sets a
 * result the calling screen can read.
 */
package sk.rentano.slovenskaposta.screens.addContact.activity

import addcontact.AddContactViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.SingleFragmentContainerBinding
import addcontact.viewmodels.CountrySelectViewModel
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.data.payloads.DeleteContactPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteContactResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getIntentSerializable
import sk.rentano.slovenskaposta.helpers.NavigationHelper.navigate
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.AddContactFragmentDirections
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.AddContactView
import sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels.Refresh
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivity
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivityArguments

class AddContactActivity : BaseActivity<AddContactActivity.ExtrasHandler, SingleFragmentContainerBinding, AddContactViewModel, AddContactActivity.ActivityResultHandler>(),
    AddContactView,
    CustomAlertListener {

    companion object {}

    /**
     * Fills the view model from the start extras. A missing or undeserializable action falls back
     * to ADD_RECIPIENT. A missing id stays null, and a null id means a delete confirmation does
     * nothing.
     */
    inner class ExtrasHandler : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            viewModel.contactAction =
                getBundleSerializable(extras, "CONTACT_ACTION__EXTRAS_KEY", ContactAction::class.java) ?: ContactAction.ADD_RECIPIENT
            viewModel.contactId = extras.getString("CONTACT_ID__EXTRAS_KEY")
        }
    }

    inner class ActivityResultHandler : ActionCallback {

        /**
         * Stores the launcher in the view model. registerForActivityResult must be called before
         * the activity reaches STARTED, so this has to run during creation.
         */
        override fun registerLaunchers() {
            viewModel.countryLauncher =
                this@AddContactActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.let {
                            val selectCountry = getIntentSerializable(it, "SELECTED_COUNTRY__EXTRAS_KEY", SelectCountry::class.java)
                            if (selectCountry != null) {
                                fragmentViewModel.selectedCountry = selectCountry
                                // postValue hands the refresh to observers on the main thread
                                // after the selection is already stored, so they read the new
                                // country.
                                fragmentViewModel.refreshLiveData.postValue(Refresh.REFRESH)
                            }
                        }
                    }
                }
        }

    }

    protected val viewModel by viewModels<AddContactViewModel> { AddContactViewModel.AddContactViewModelFactory(this) }

    /**
     * Holds the selected country shared between the launcher callback and the screens that observe
     * refreshLiveData.
     */
    private val fragmentViewModel by viewModels<CountrySelectViewModel> { CountrySelectViewModel.CountrySelectViewModelFactory(this) }

    /**
     * Sets OK without a data intent, so the caller gets no contact extras on this path.
     */
    private fun finishWithOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    protected override fun getNavHostId(): Int
        = R.id.mainNavigation

    protected override fun getParameters(): ExtrasHandler
        = ExtrasHandler()

    override fun getRequestLaunchers(): ActivityResultHandler
        = ActivityResultHandler()

    protected override fun inflateBinding(layoutInflater: LayoutInflater) =
        SingleFragmentContainerBinding.inflate(layoutInflater)


    protected override fun onBindingReady(binding: SingleFragmentContainerBinding) {
        // If the nav controller is null, no graph is set and no screen is shown.
        navController?.setGraph(R.xml.nav_add_contact)
    }

    /**
     * EDIT_SENDER_NEW_SHIPMENT reports OK even when the user backs out. Every other action
     * finishes with the default result, which is RESULT_CANCELED.
     */
    override fun onBackPressedAction() {
        when (viewModel.contactAction) {
            ContactAction.EDIT_SENDER_NEW_SHIPMENT -> finishWithOk()
            else -> finish()
        }
    }

    override fun showContactResult(contact: ContactResultBody) {
        val intent = Intent()
        // The action is returned alongside the contact so the caller can tell which flow produced
        // it.
        intent.putExtra("CONTACT_ACTION__EXTRAS_KEY", viewModel.contactAction)
        intent.putExtra("CONTACT__EXTRAS_KEY", contact)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showAlertDialog(customAlertDialogType: CustomAlertDialogType) {
        // Shows the dialog by navigating from the add-contact fragment; nothing happens while the
        // nav controller is null.
        navController?.let {
            navigate(
                it,
                AddContactFragmentDirections.actionAddContactFragmentToCustomAlertDialog(
                    CustomAlertDialogArguments(customAlertDialogType)
                )
            )
        }
    }

    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        when (type) {
            // Only a confirmed DELETE_CONTACT acts, and only when an id was passed in. Every other
            // dialog type is ignored.
            CustomAlertDialogType.DELETE_CONTACT -> viewModel.contactId?.let { deleteContact(it) }
            else -> {}
        }
    }

    /**
     * Holds the latest delete request. Each delete replaces it, and the result observer is
     * attached to this field's value.
     */
    private var deleteContactRequest: NetworkBoundResource<NetworkResourceResult<DeleteContactResultBody>, DeleteContactPayload>? = null

    private fun deleteContact(contactId: String){
        // The request is stored first because both observeDeleteResult and the load call below
        // read it from the field.
        deleteContactRequest = viewModel.requestDelete(contactId)
        observeDeleteResult()
        deleteContactRequest?.load(DeleteContactPayload())
    }

    private fun observeDeleteResult() {
        deleteContactRequest?.result?.observeOnce(this) {
            // Success needs both isSuccess and data.ok equal to true. Null data or ok false shows
            // the cannot_delete toast and keeps the activity open.
            if (it.isSuccess && it.data?.ok == true){
                finishWithOk()
            } else {
                Toast.makeText(this@AddContactActivity, R.string.cannot_delete, Toast.LENGTH_SHORT).show()
            }
        }
    }



    /**
     * Returns the contact id from the extras, or null when none was given.
     */
    override fun getPhoneNumber(): String?
        = viewModel.contactId

    override fun getContactAction(): ContactAction
        = viewModel.contactAction

    override fun openSelectCountry(selectCountryActivityArguments: SelectCountryActivityArguments) {
        val intent = Intent(this, SelectCountryActivity::class.java)
        intent.putExtra("SELECT_COUNTRY_ACTIVITY_ARGUMENTS__EXTRAS_KEY", selectCountryActivityArguments)
        // With no registered launcher the safe call skips the launch, so the country picker never
        // opens.
        viewModel.countryLauncher?.launch(intent)
    }

}
