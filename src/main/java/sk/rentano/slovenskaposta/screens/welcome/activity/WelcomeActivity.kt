/*
 * Acts as the launch screen: it installs the splash screen, makes sure a user account exists, and
 * then opens onboarding or the main screen before finishing itself. Control starts in
 * onBindingReady, which either forwards shipment extras straight to MainActivity or attaches the
 * view-model observers and reads the stored user. A missing user leads to creating an account,
 * possibly from a legacy account, while an existing one is fetched. Each request's result comes
 * back through an observer that ends in checkOnboarding or an error dialog.
 */
package sk.rentano.slovenskaposta.screens.welcome.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.base.BaseView
import app.requests.AccountTasks
import app.ui.binding.SecondFragmentContainerBinding
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPlatformPayload
import sk.rentano.slovenskaposta.data.payloads.GetAccountPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficesPayload
import sk.rentano.slovenskaposta.data.payloads.GetResourcesPayload
import sk.rentano.slovenskaposta.data.resultBodies.CreateAccountErrors
import sk.rentano.slovenskaposta.data.resultBodies.CreateAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountResultBody
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.helpers.AccountHelper
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.onboarding.activity.OnBoardingActivity
import sk.rentano.slovenskaposta.screens.onboarding.models.OnboardingType
import sk.rentano.slovenskaposta.screens.welcome.activity.viewModels.WelcomeActivityViewModel

class WelcomeActivity : BaseActivity<ExtrasCallback, SecondFragmentContainerBinding, AndroidViewModel, ActionCallback>(), BaseView {

    /**
     * Built through the companion factory, which hands this activity to
     * WelcomeActivityViewModel.ViewModelFactory; every request source used below comes from this
     * view model.
     */
    protected val viewModel: WelcomeActivityViewModel by viewModels { createViewModelFactory(this) }
    /**
     * Holds the user LiveData from AccountTasks so it can be observed; it stays null until
     * observeUser runs.
     */
    private var userModelData: LiveData<UserModel?>? = null

    override fun getNavHostId(): Int? = R.id.fragment_container_second

    /**
     * Installs the splash screen as a side effect before answering that the base layout is used.
     */
    override fun shouldUseBaseLayout(): Boolean {
        val splashScreen = installSplashScreen()
        // keepSplashCondition returns false, so the splash goes once this activity draws its first
        // frame.
        splashScreen.setKeepOnScreenCondition { keepSplashCondition() }
        return true
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): SecondFragmentContainerBinding {
        return SecondFragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onBindingReady(binding: SecondFragmentContainerBinding) {
        // Started again from the launcher while the task already exists
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action.equals(Intent.ACTION_MAIN)
        ) {
            finish()
            return
        }
        // A launch carrying both shipment extras skips account setup: all extras are copied onto a
        // MainActivity intent and this screen closes.
        if (intent.hasExtra("SHIPMENT_ID__EXTRAS_KEY") && intent.hasExtra("SHIPMENT_SCOPE__EXTRAS_KEY")) {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtras(getIntent())
            }
            startActivity(intent)
            finish()
        } else {
            // Observers are attached first, and then observeUser triggers the requests whose
            // results they receive.
            observeViewModel()
            observeUser()
        }
    }

    override fun onBackPressedAction() {
        finish()
    }

    private fun observeUser() {
        userModelData = AccountTasks.observeUser()
        // Decides how to get an account through observeOnce. An existing user is just fetched.
        // With no user, a pending migration with a readable legacy account is saved through
        // createUser and then fetched, and every other case asks the server to create a new
        // account.
        userModelData?.observeOnce(this) { user ->
            if (user == null) {
                if (PostaApplication.authProvider.isMigrationPending(this)) {
                    val account = PostaApplication.authProvider.readLegacyAccount(this)
                    if (account != null) {
                        viewModel.createUser(account)
                        fetchAccount()
                    } else {
                        createAccount()
                    }
                } else {
                    createAccount()
                }
                // Marked successful whenever no user was stored, whether or not a migration was
                // pending or a legacy account was found.
                PostaApplication.authProvider.setMigrationSuccess(this)
            } else {
                fetchAccount()
            }
        }
    }

    private fun observeViewModel() {
        observeCreateAccount()
        observeAccount()
        observeResources()
    }

    private fun observeCreateAccount() {
        viewModel.getCreateAccountSource().result.observe(this) {
            // A failed or null result, a null body, a missing account or any error code other than
            // ALREADY_EXISTS ends in the error dialog. ALREADY_EXISTS sends another create
            // request, whose result comes back to this same observer.
            if (it != null && it.isSuccess) {
                // The as cast gives null for null data but throws if data holds some other type.
                val body = it.data as CreateAccountResultBody?
                if (body != null && body.error == null && body.account != null) {
                    onAccountCreated()
                } else if (body != null && body.error == CreateAccountErrors.ALREADY_EXISTS.code) {
                    createAccount()
                } else {
                    showErrorDialog()
                }
            } else {
                showErrorDialog()
            }
        }
    }

    private fun observeAccount() {
        viewModel.getGetAccountSource().result.observe(this) {
            // A null result is ignored, so neither the build check nor the onboarding step runs.
            if (it != null) {
                val body = it.data as GetAccountResultBody?
                if (body != null) {
                    // When the account reports a platform build that differs from the constant, a
                    // change-account request with a new platform payload is sent; its result is
                    // not awaited before checkOnboarding.
                    body.account?.platform?.build?.let { build ->
                        if ("1000127" != build)
                            viewModel.getChangeAccountSource().load(
                                ChangeAccountPayload(null, null, CreateAccountPlatformPayload())
                            )
                    }
                }
                checkOnboarding()
            }
        }
    }

    private fun observeResources() {
        viewModel.getGetPostOfficesSource().result.observe(this) {

        }
        viewModel.getGetResourcesSource().result.observe(this) {

        }

        viewModel.getChangeAccountSource().result.observe(this) {

        }
    }

    private fun createAccount() {
        val payload = AccountHelper.createAccountPayload(this)
        viewModel.getCreateAccountSource().load(payload)
    }

    private fun fetchAccount() {
        viewModel.getGetAccountSource().load(GetAccountPayload())
    }

    /**
     * Called only after a successful account creation; the fetch path goes straight to the
     * onboarding check without these loads.
     */
    private fun loadResourcesAndPostOffices() {
        viewModel.getGetResourcesSource().load(GetResourcesPayload())
        viewModel.getGetPostOfficesSource().load(GetPostOfficesPayload())
    }

    private companion object {
        private fun createViewModelFactory(welcomeActivity: WelcomeActivity): ViewModelProvider.Factory {
            return WelcomeActivityViewModel.ViewModelFactory(welcomeActivity)
        }

        private fun keepSplashCondition(): Boolean {
            return false
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out: it removes the GUEST_ID
     * preference and closes the activity.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.error_common)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                PreferenceHelper.removePreference("GUEST_ID", this, false)
                finish()
            }.show()
    }

    private fun onAccountCreated() {
        loadResourcesAndPostOffices()
        checkOnboarding()
    }

    private fun checkOnboarding() {
        // With no stored onboarding type the ONBOARDING_2_3_0 flow opens, and any stored value
        // leads to MainActivity.
        val onboardingType =
            PreferenceHelper.getObjectPreference("ON_BOARDING_TYPE_SHARED_PREFERENCES_KEY", this, OnboardingType::class.java) as OnboardingType?
        if (onboardingType == null) {
            openOnboarding(OnboardingType.ONBOARDING_2_3_0)
        } else {
            openMainActivity()
        }
    }

    private fun openOnboarding(type: OnboardingType) {
        // Both destinations finish this activity, so it does not stay in the back stack.
        val intent = Intent(this, OnBoardingActivity::class.java)
        intent.putExtra("ON_BOARDING_TYPE__EXTRAS_KEY", type)
        startActivity(intent)
        finish()
    }

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
