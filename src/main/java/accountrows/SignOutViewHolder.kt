/*
 * Shows the sign-out row; its selection calls the handler's refreshAccount, with this holder as
 * the view's listener.
 */
package accountrows

import adapters.AccountAdapter.AccountRow
import app.base.BaseViewHolder
import app.ui.binding.AccountSignOutBinding
import sk.rentano.slovenskaposta.widgets.account.AccountSignOutView

class SignOutViewHolder(binding: AccountSignOutBinding, handler: AccountActions) :
    BaseViewHolder<AccountSignOutBinding, AccountActions, AccountRow>(binding, handler),
    AccountSignOutView.SignOutListener {

    override fun bind(item: AccountRow) {
        // Set anew on each bind; the item is unused.
        binding.signOutView.configuration = AccountSignOutView.AccountSignOutConfiguration(this)
    }

    override fun onSignOutSelected() {
        handler.refreshAccount()
    }
}
