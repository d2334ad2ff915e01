/*
 * Shows the user's account as a list of rows and turns the account actions into an auth request
 * whose result opens a link. User data from the view model goes through handleUserModel and
 * showAccount into the adapter. Opening or removing the account first registers a one-shot
 * observer through observeAuthResult and only then loads the auth payload. This way the result
 * reaches handleAuthResult along with the action that started it. The toolbar style depends on the
 * handler's back mode.
 */
package sk.rentano.slovenskaposta.screens.account.fragments.account

import accountrows.AccountActions
import adapters.AccountAdapter
import adapters.AccountAdapter.AccountRow
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.ui.binding.ListToolbarBinding
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.payloads.UserAccount
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.screens.account.activity.BackMode
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import viewmodels.AccountViewModel

/**
 * Fragment for account
 */
class AccountFragment : BaseFragment<ListToolbarBinding, AccountViewModel, AccountFragmentView>(),
    ToolbarView.ToolbarListener, AccountActions {

    override val viewModel: AccountViewModel by viewModels { createViewModelFactory(this) }

    override fun onRemoveAccount() {
        // The observer is registered before the load call so that the result of this request is
        // paired with REMOVE_ACCOUNT.
        observeAuthResult(AccountAuthAction.REMOVE_ACCOUNT)
        viewModel.accountAuth().load(GetAccountAuthPayload())
    }

    override fun refreshAccount() {
        handler.refreshAccount()
    }

    override fun onOpenAccount() {
        // This sends the same request as removal. Only the action handed to the observer differs,
        // and that action decides what the result opens.
        observeAuthResult(AccountAuthAction.E_ACCOUNT)
        viewModel.accountAuth().load(GetAccountAuthPayload())
    }

    override fun onBackClick() {
        handler.onBackPressedAction()
    }

    /**
     * The close button behaves exactly like the back button.
     */
    override fun onCloseClick() = onBackClick()

    /**
     * The fragment is passed in as the adapter's argument, and the fragment implements the
     * AccountActions callbacks.
     */
    private val adapter = AccountAdapter(this)

    /**
     * Create view model factory for the fragment
     */
    private fun createViewModelFactory(fragment: AccountFragment): ViewModelProvider.Factory {
        return AccountViewModel.Factory(fragment)
    }

    /**
     * Setup Fragment's view
     *
     * @param binding binding object created from inflated layout
     * @param context context
     */
    override fun setupView(binding: ListToolbarBinding, context: Context) {
        // The when covers both BackMode values. CANCEL gives a cancel-style account toolbar and
        // BACK gives a back-style one, and both report clicks to this fragment.
        binding.toolbar.configuration = when (handler.backMode) {
            BackMode.CANCEL -> {
                ToolbarView.ToolbarConfiguration(
                    type = ToolbarView.ToolbarType.ACCOUNT_CANCEL,
                    listener = this@AccountFragment
                )
            }
            BackMode.BACK -> {
                ToolbarView.ToolbarConfiguration(
                    type = ToolbarView.ToolbarType.ACCOUNT_BACK,
                    listener = this@AccountFragment
                )
            }
        }
        binding.recyclerView.apply {
            adapter = this@AccountFragment.adapter
        }

        // Removing earlier observers for this owner first means a repeated setupView call leaves
        // only one observer. Without it, each change would rebuild the rows more than once.
        viewModel.user().removeObservers(viewLifecycleOwner)
        viewModel.user().observe(viewLifecycleOwner) {
            handleUserModel(this@AccountFragment, it)
        }
    }

    /**
     * Returns a ViewBinding object
     *
     * @param layoutInflater inflater for the view
     * @return ViewBinding object
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ListToolbarBinding {
        return ListToolbarBinding.inflate(layoutInflater)
    }

    /**
     * Display data of user in recycler view
     *
     * @param user User model
     */
    private fun showAccount(user: UserAccount) {
        // The list always has six rows in a fixed order: user info, spacer, actions, spacer,
        // footer, divider. Only the first row carries user data.
        val models = mutableListOf<AccountRow>()
        models.add(AccountRow.UserInfoRow(user))
        models.add(AccountRow.SpacerRow())
        models.add(AccountRow.ActionRow())
        models.add(AccountRow.SpacerRow())
        models.add(AccountRow.FooterRow())
        models.add(AccountRow.DividerRow())
        adapter.setRows(models)
    }

    /**
     * User model has changed
     *
     * @param fragment fragment for account
     * @param user User model
     */
    private fun handleUserModel(
        fragment: AccountFragment,
        user: UserModel?
    ) {
        // A null model, or a model whose user is null, returns early and leaves the current rows
        // as they are. The fragment parameter is not used.
        user ?: return
        showAccount(user.user ?: return)
    }

    /**
     * User has selected one of the options
     *
     * @param it selected action
     * @param fragment fragment for account
     * @param result request result
     */
    private fun handleAuthResult(
        it: AccountAuthAction,
        fragment: AccountFragment,
        result: NetworkResourceResult<GetAccountAuthResultBody>
    ) {
        // A failed result or a null body is ignored without feedback. E_ACCOUNT opens accountUrl
        // with ACTION_VIEW. REMOVE_ACCOUNT gives removeUrl to the handler and does nothing when
        // that URL is null.
        if (result.isSuccess) {
            val data = result.data as GetAccountAuthResultBody? ?: return
            when (it) {
                AccountAuthAction.E_ACCOUNT -> {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.accountUrl)))
                }
                AccountAuthAction.REMOVE_ACCOUNT -> {
                    data.removeUrl?.let { url -> fragment.handler.openUrl(url) }
                }
            }
        }
    }

    /**
     * Observe result of the account auth call
     */
    private fun observeAuthResult(action: AccountAuthAction) {
        // The action is captured in the closure, and observeOnce makes each call handle a single
        // result tied to the view's lifecycle.
        viewModel.accountAuth().result.observeOnce(viewLifecycleOwner) {
            handleAuthResult(action, this@AccountFragment, it)
        }
    }
}
