/*
 * Shows the settings screen as a list whose rows depend on whether a user is signed in, and routes
 * row, toolbar and account actions to the screen's handler. setupView attaches the adapter,
 * configures the toolbar and starts observing the user, so each user change rebuilds the whole row
 * list. Tapping the account starts a fresh sign-in request: the resource is created, observed
 * once, then loaded. A successful result opens the login with the returned sign-in URL, and a
 * failure shows a short toast.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.settings

import sk.rentano.slovenskaposta.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.requests.AccountTasks
import app.ui.binding.RecyclerToolbarBinding6
import app.user.UserViewModel
import network.resource.NetworkBoundResource
import settings.SettingsAdapter
import settings.SettingsAdapter.SettingsRow.DelimiterRow
import settings.SettingsAdapter.SettingsRow.HeaderRow
import settings.SettingsAdapter.SettingsRow.InfoLineRow
import settings.SettingsAdapter.SettingsRow.ItemRow
import settings.SettingsAdapter.SettingsRow.SpaceRow
import settings.SettingsHandler
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.account.activity.BackMode
import sk.rentano.slovenskaposta.screens.main.PostaLoginState
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.settings.SettingItemView.SettingType
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarMenuView

class SettingsFragment: BaseFragment<RecyclerToolbarBinding6, UserViewModel, SettingsView>(),
    ToolbarMenuView.ToolbarMenuListener,
    SettingsHandler {

    override val viewModel: UserViewModel by viewModels {
        UserViewModel.UserViewModelFactory(this)
    }

    /**
     * Replaced on each account click and null until the first one, so observeAccountAuth does
     * nothing before any click.
     */
    private var accountAuthResource: NetworkBoundResource<NetworkResourceResult<GetAccountAuthResultBody>, GetAccountAuthPayload>? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): RecyclerToolbarBinding6 {
        return RecyclerToolbarBinding6.inflate(layoutInflater)
    }

    /**
     * Created once per fragment instance with the fragment as its click handler; setupView
     * reattaches it to each newly inflated RecyclerView.
     */
    private val adapter = SettingsAdapter(this)
    override fun setupView(binding: RecyclerToolbarBinding6, context: Context) {
        binding.recyclerView.adapter = adapter
        setupToolbar(binding)
        observeUser()
    }

    private fun setupToolbar(binding: RecyclerToolbarBinding6) {
        binding.toolbarView.setConfiguration(ToolbarMenuView.ToolbarMenuConfiguration(
            ToolbarMenuView.ToolbarMenuType.SETTINGS,
            this
        ))
    }

    private fun observeUser() {
        // Clearing this owner's earlier observers first keeps a repeated setup on the same view
        // lifecycle from registering a second observer.
        viewModel.user.removeObservers(viewLifecycleOwner)
        viewModel.user.observe(viewLifecycleOwner) { buildItems(it) }
    }

    private fun buildItems(user: UserModel?) {
        val items = mutableListOf<SettingsAdapter.SettingsRow>()
        // HeaderRow receives the nested user, which is null when no user model exists.
        items.add(HeaderRow(user?.user))
        items.add(DelimiterRow())
        items.add(SpaceRow(SpaceSize.SPACE_12))
        // Signed-in users get CONTACTS as well, placed between addressee verification and
        // notifications; a null user or one not logged in gets the other four items only.
        if(user != null && user.isUserLoggedIn()) {
            items.add(ItemRow(SettingType.ADDRESSEE_VERIFICATION))
            items.add(ItemRow(SettingType.CONTACTS))
            items.add(ItemRow(SettingType.NOTIFICATIONS))
            items.add(ItemRow(SettingType.LANGUAGE))
            items.add(ItemRow(SettingType.ABOUT))
        }
        else {
            items.add(ItemRow(SettingType.ADDRESSEE_VERIFICATION))
            items.add(ItemRow(SettingType.NOTIFICATIONS))
            items.add(ItemRow(SettingType.LANGUAGE))
            items.add(ItemRow(SettingType.ABOUT))
        }
        items.add(SpaceRow(SpaceSize.SPACE_12))
        items.add(DelimiterRow())
        items.add(InfoLineRow())
        // The list is rebuilt from scratch and swapped in whole on every emission of the user.
        adapter.replaceItems(items)
    }

    // Observes a single result of the account sign-in request
    private fun observeAccountAuth() {
        accountAuthResource?.getAsLiveData()?.observeOnce(this) { onAccountAuthResult(it) }
    }

    private fun onAccountAuthResult(networkResource: NetworkResourceResult<GetAccountAuthResultBody>) {
        if (networkResource.isSuccess) {
            // A successful result with a null body does nothing, showing neither the login nor a
            // toast.
            networkResource.data?.let {
                handler.openLogin(it.signinUrl, PostaLoginState.SETTINGS_ACCOUNT)
            }
        } else {
            // context is null once the fragment is detached, and in that case the failure is
            // dropped without any message.
            context?.let {
                Toast.makeText(it, R.string.request_failed_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAccountClick() {
        accountAuthResource = AccountTasks.createGetAccountAuthTask()
        // The observer is registered before load is called, so the result produced by this load
        // reaches onAccountAuthResult, and observeOnce limits it to one delivery.
        observeAccountAuth()
        accountAuthResource?.load(GetAccountAuthPayload())
    }

    override fun onMenuClick() {
        handler.openAccount(BackMode.BACK)
    }

    override fun onSettingsAction() {
        handler.logout()
    }

    override fun onSettingClicked(setting: SettingType) {
        when(setting)
        {
            // Addressee verification is opened with true here, while every other setting maps to a
            // handler call without arguments.
            SettingType.ADDRESSEE_VERIFICATION -> handler.openAddresseeVerification(true)
            SettingType.NOTIFICATIONS -> handler.openNotificationSettings()
            SettingType.LANGUAGE -> handler.openLanguage()
            SettingType.ABOUT -> handler.openAbout()
            SettingType.CONTACTS -> handler.openContacts()
        }
    }
}
