/*
 * Hosts the contacts navigation graph and opens the add or edit contact screen for a result.
 * AddContactLauncher.registerLaunchers creates the launcher and stores it on the shared
 * ContactsViewModel. openAddContactActivity then launches it with the action and optional contact
 * id as extras. A successful result posts REFRESH to the view model's refreshContent, which
 * getRefreshContent exposes so the contacts view can reload.
 */
package sk.rentano.slovenskaposta.screens.contacts.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentHostBinding4
import sk.rentano.slovenskaposta.screens.contacts.fragments.contacts.viewModels.ContactsViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.helpers.StatusBarHelper
import sk.rentano.slovenskaposta.screens.addContact.activity.AddContactActivity
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction
import sk.rentano.slovenskaposta.screens.contacts.activity.viewModels.RefreshContent
import sk.rentano.slovenskaposta.screens.contacts.fragments.contacts.ContactsView

class ContactsActivity : BaseActivity<ExtrasCallback, FragmentHostBinding4, AndroidViewModel, ContactsActivity.AddContactLauncher>(), ContactsView {

    /**
     * Created lazily through the factory on first access and scoped to this activity.
     */
    protected val viewModel: ContactsViewModel by viewModels {
        ContactsViewModel.ContactsViewModelFactory(this)
    }

    override fun getNavHostId(): Int? {
        return R.id.host_fragment_container
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentHostBinding4 {
        return FragmentHostBinding4.inflate(layoutInflater)
    }

    inner class AddContactLauncher : ActionCallback {
        override fun registerLaunchers() {
            // AndroidX requires registerForActivityResult to be called before the activity is
            // started. The launcher is kept on the view model so openAddContactActivity can reach
            // it.
            viewModel.addContactLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { activityResult ->
                    handleAddContactResult(this@ContactsActivity, activityResult)
                }
        }

        /**
         * Handles the result of adding a contact to update the UI
         * @param activity instance of [ContactsActivity]
         * @param activityResult result of the activity
         */
        private fun handleAddContactResult(
            activity: ContactsActivity,
            activityResult: ActivityResult
        ) {
            // Only RESULT_OK triggers a refresh; a cancelled screen leaves the list as it is.
            // postValue hands the value to the main thread, so observers run later rather than
            // inside this callback.
            if (activityResult.resultCode == RESULT_OK) {
                // Handle result on contact creation/editing success
                activity.viewModel.refreshContent.postValue(RefreshContent.REFRESH)
            }
        }
    }

    override fun onBindingReady(binding: FragmentHostBinding4) {
        // If navController is null, no graph is set.
        navController?.setGraph(R.xml.nav_contacts)
    }

    /**
     * Creates the callback for the Add Contact
     * @return [AddContactLauncher]
     */
    override fun getRequestLaunchers(): AddContactLauncher {
        // Returns a new inner instance on each call; it reaches viewModel through the enclosing
        // activity.
        return AddContactLauncher()
    }

    override fun getRefreshContent(): MutableLiveData<RefreshContent> {
        // Returns the view model's own LiveData, so observers receive the REFRESH posted by the
        // launcher callback.
        return viewModel.refreshContent
    }

    /**
     * The status bar is white while contacts are listed, and white_two while searching.
     */
    override fun setContentStatusBarColor() {
        StatusBarHelper.setStatusBarColor(
            this,
            R.color.colorWhite
        )
    }

    override fun setSearchStatusBarColor() {
        StatusBarHelper.setStatusBarColor(
            this,
            R.color.white_two
        )
    }

    override fun onBackPressedAction() {
        // Back closes the whole activity with finish().
        finish()
    }

    override fun openAddContactActivity(contactAction: ContactAction, contactId: String?) {
        val intent = Intent(this, AddContactActivity::class.java)
        // These key strings must match the ones AddContactActivity reads; contactId may be null
        // and is put as given.
        intent.putExtra("CONTACT_ACTION__EXTRAS_KEY", contactAction)
        intent.putExtra("CONTACT_ID__EXTRAS_KEY", contactId)
        // If registerLaunchers has not run yet, the launcher is null and nothing opens.
        viewModel.addContactLauncher?.launch(intent)
    }
}
