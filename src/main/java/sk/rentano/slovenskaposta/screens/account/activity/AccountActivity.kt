/*
 * Hosts the account screens in a single navigation host and drives sign-out through a chain of
 * callbacks. refreshAccount opens a SIGN_OUT confirmation dialog, and confirming it in
 * onDialogTypeSelected loads the delete-account-auth task. When that task succeeds,
 * handleDeleteResult clears preferences and local user data, then loads the create-account task.
 * When that task succeeds, handleCreateResult finishes the activity with RESULT_OK. The back mode,
 * the URL launcher and both tasks live in AccountActivityViewModel, so they survive configuration
 * changes.
 */
package sk.rentano.slovenskaposta.screens.account.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentContainerBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.DeleteAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAccountAuthResultBody
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogArguments
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertListener
import sk.rentano.slovenskaposta.helpers.AccountHelper
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.SerializableExtras.getBundleSerializable
import sk.rentano.slovenskaposta.helpers.navigateTo
import sk.rentano.slovenskaposta.screens.account.activity.viewModels.AccountActivityViewModel
import sk.rentano.slovenskaposta.screens.account.fragments.account.AccountFragmentDirections
import sk.rentano.slovenskaposta.screens.account.fragments.account.AccountFragmentView

/**
 * BackModeHandler and ResultLauncher are the hooks the base class calls to read the intent extras
 * and to register result launchers.
 */
class AccountActivity : BaseActivity<
        AccountActivity.BackModeHandler,
        FragmentContainerBinding,
        AccountActivityViewModel,
        AccountActivity.ResultLauncher>(
), AccountFragmentView, CustomAlertListener {
    companion object {

        /**
         * The activity is passed as the SavedStateRegistryOwner, so the view model's
         * SavedStateHandle is backed by this activity's saved state.
         */
        private fun createViewModelFactory(
            activity: AccountActivity
        ): ViewModelProvider.Factory {
            return AccountActivityViewModel.Factory(activity)
        }

        /**
         * Only a successful result finishes the activity. Failed or in-progress results are
         * ignored and leave the screen open.
         */
        private fun handleCreateResult(
            activity: AccountActivity,
            result: NetworkResourceResult<CreateAccountResultBody>
        ) {
            when {
                result.isSuccess -> activity.finishWithResult()
            }
        }

        /**
         * The steps run in order: preferences are wiped, then the user data is cleared, then a new
         * account is requested. The outcome of that request arrives in handleCreateResult.
         */
        private fun handleDeleteResult(
            activity: AccountActivity,
            result: NetworkResourceResult<DeleteAccountAuthResultBody>
        ) {
            when {
                result.isSuccess -> {
                    PreferenceHelper.clearPreferences(activity)
                    activity.viewModel.deleteUser()
                    // The payload is built from the application instance rather than from the
                    // activity.
                    val payload = AccountHelper.createAccountPayload(PostaApplication.instance)
                    activity.viewModel.createAccountRepo.load(payload)
                }
            }
        }
    }

    //region Parameters

    inner class BackModeHandler: ExtrasCallback {

        /**
         * If the extra is missing or cannot be read, the back mode falls back to BACK. The value
         * is written through the view model into saved state.
         */
        override fun onExtrasReceived(extras: Bundle) {
            viewModel.backMode = getBundleSerializable(
                extras,
                "BACK_MODE__EXTRAS_KEY",
                BackMode::class.java
            ) ?: BackMode.BACK
        }
    }

    override fun getParameters()
        = BackModeHandler()

    /**
     * The back mode is read from saved state, so a recreated activity keeps the mode it received
     * in its extras.
     */
    override fun getBackMode(): BackMode = viewModel.backMode

    //endregion

    //region Create result launcher

    inner class ResultLauncher: ActionCallback {

        private fun onActivityResult(
            result: ActivityResult
        ) {
        }

        /**
         * registerForActivityResult must run before the activity is started. The launcher is
         * stored in the view model so that openUrl can reach it later.
         */
        override fun registerLaunchers() {
            viewModel.resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    onActivityResult(it)
                }
        }
    }

    override fun getRequestLaunchers()
        = ResultLauncher()

    override fun getNavHostId(): Int?
        = R.id.navHostFragment

    //endregion

    protected val viewModel: AccountActivityViewModel by viewModels {
        // This lambda runs on the first access to viewModel, which must happen after the activity
        // is attached.
        createViewModelFactory(this)
    }

    /**
     * Observing with the activity as lifecycle owner delivers results only while it is active and
     * removes the observer when it is destroyed.
     */
    private fun observeCreateResult() {
        viewModel.createAccountRepo.result.observe(this) {
            handleCreateResult(this, it)
        }
    }

    private fun observeDeleteResult() {
        viewModel.deleteAccountRepo.result.observe(this) {
            handleDeleteResult(this, it)
        }
    }

    /**
     * In the code shown, this is reached only after a successful account creation.
     */
    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Life cycle

    override fun onBindingReady(binding: FragmentContainerBinding) {
        // The observers are attached before the graph is set, so results from tasks started by
        // fragments are handled.
        observeCreateResult()
        observeDeleteResult()
        navController?.setGraph(R.xml.nav_account)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding {
        return FragmentContainerBinding.inflate(
            layoutInflater
        )
    }

    /**
     * The account is not refreshed here. The user is asked to confirm first, and the answer comes
     * back in onDialogTypeSelected.
     */
    override fun refreshAccount() {
        navController?.navigateTo(
            AccountFragmentDirections.actionAccountFragmentToCustomAlertDialog(
                CustomAlertDialogArguments(
                    CustomAlertDialogType.SIGN_OUT
                )
            )
        )
    }

    /**
     * No result is set, so the caller receives the default RESULT_CANCELED.
     */
    override fun onBackPressedAction() {
        finish()
    }

    /**
     * If the launcher has not been registered yet, the call does nothing and no browser opens.
     */
    override fun openUrl(url: String) {
        viewModel.resultLauncher?.launch(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    /**
     * Only SIGN_OUT triggers work. Every other dialog type is ignored.
     */
    override fun onDialogTypeSelected(type: CustomAlertDialogType) {
        when(type) {
            CustomAlertDialogType.SIGN_OUT -> {
                viewModel.deleteAccountRepo.load(DeleteAccountAuthPayload())
            }
            else -> {}
        }
    }
}
