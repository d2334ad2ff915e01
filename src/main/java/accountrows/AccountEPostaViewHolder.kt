/*
 * Shows the e-posta row and turns a tap on it into the handler's onOpenAccount call.
 */
package accountrows

import adapters.AccountAdapter.AccountRow
import app.base.BaseViewHolder
import app.ui.binding.AccountEPostaBinding
import sk.rentano.slovenskaposta.widgets.account.AccountEPostaView

class AccountEPostaViewHolder(binding: AccountEPostaBinding, handler: AccountActions) :
    BaseViewHolder<AccountEPostaBinding, AccountActions, AccountRow>(binding, handler),
    AccountEPostaView.EPostaListener {

    override fun bind(item: AccountRow) {
        // The row item is unused; each bind only hands this holder in as the listener.
        binding.ePostaView.configuration = AccountEPostaView.AccountEPostaConfiguration(this)
    }

    override fun onEPostaSelected() {
        handler.onOpenAccount()
    }
}
