/*
 * Shows the remove-account row and turns its selection into the handler's onRemoveAccount call,
 * with the holder acting as the view's listener.
 */
package accountrows

import adapters.AccountAdapter.AccountRow
import app.base.BaseViewHolder
import app.ui.binding.AccountRemoveAccountBinding
import sk.rentano.slovenskaposta.widgets.account.AccountRemoveAccountView

class RemoveAccountViewHolder(binding: AccountRemoveAccountBinding, handler: AccountActions) :
    BaseViewHolder<AccountRemoveAccountBinding, AccountActions, AccountRow>(binding, handler),
    AccountRemoveAccountView.RemoveAccountListener {

    override fun bind(item: AccountRow) {
        // Rebuilt on each bind; the item's data is not used.
        binding.removeAccountView.configuration = AccountRemoveAccountView.AccountRemoveAccountConfiguration(this)
    }

    override fun onRemoveSelected() {
        handler.onRemoveAccount()
    }
}
