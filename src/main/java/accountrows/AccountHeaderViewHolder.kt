/*
 * Binds a user-info row by passing its user to the account header view.
 */
package accountrows

import adapters.AccountAdapter.AccountRow
import app.base.BaseViewHolder
import app.ui.binding.AccountHeaderBinding
import sk.rentano.slovenskaposta.widgets.account.AccountHeaderView

class AccountHeaderViewHolder(binding: AccountHeaderBinding, handler: AccountActions) :
    BaseViewHolder<AccountHeaderBinding, AccountActions, AccountRow.UserInfoRow>(binding, handler) {

    override fun bind(item: AccountRow.UserInfoRow) {
        // The listener passed is an empty object that overrides nothing, so header callbacks reach
        // no AccountActions method.
        binding.accountHeader.configuration =
            AccountHeaderView.AccountHeaderConfiguration(item.user, object : AccountHeaderView.HeaderListener {})
    }
}
