/*
 * List adapter for the account screen rows: setRows swaps in a whole new list, and getItemViewType
 * turns each AccountRow subclass into the ordinal of an AccountAdapterRowType from getRowTypes.
 */
package adapters

import accountrows.AccountActions
import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.payloads.UserAccount
import sk.rentano.slovenskaposta.screens.account.fragments.account.adapters.AccountAdapterRowType

@SuppressLint("NotifyDataSetChanged")
class AccountAdapter(
    handler: AccountActions
) : BaseListAdapter<AccountAdapter.AccountRow, AccountActions, AccountAdapterRowType>(handler) {

    /**
     * Adding a subclass makes the when in getItemViewType non-exhaustive until it gets a branch
     * there.
     */
    sealed class AccountRow {
        class UserInfoRow(val user: UserAccount) : AccountRow()
        class SpacerRow : AccountRow()
        class ActionRow : AccountRow()
        class FooterRow : AccountRow()
        class DividerRow : AccountRow()
    }

    override fun getRowTypes() = AccountAdapterRowType.values()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setRows(rows: List<AccountRow>) {
        items.clear()
        items.addAll(rows)

        // Clearing before adding keeps no old rows; the full notify redraws every row without
        // per-row animations.
        notifyDataSetChanged()
    }

    /**
     * Header, e-account link, sign-out and account removal, with spacers drawn as delimiters.
     */
    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, so reordering AccountAdapterRowType constants renumbers
        // every type.
        return when (items[position]) {
            is AccountRow.UserInfoRow -> AccountAdapterRowType.ACCOUNT_HEADER.ordinal
            is AccountRow.ActionRow -> AccountAdapterRowType.ACCOUNT_E_POSTA.ordinal
            is AccountRow.FooterRow -> AccountAdapterRowType.SIGN_OUT.ordinal
            is AccountRow.DividerRow -> AccountAdapterRowType.REMOVE_ACCOUNT.ordinal
            is AccountRow.SpacerRow -> AccountAdapterRowType.DELIMITER.ordinal
        }
    }
}
