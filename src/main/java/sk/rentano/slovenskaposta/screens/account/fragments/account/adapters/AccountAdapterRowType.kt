/*
 * Builds the view holder for each kind of row on the account screen. Each constant inflates its
 * own layout binding from the parent's context and wraps it in a matching holder. Every holder
 * gets the same AccountActions handler, so all row interactions go back to one place.
 */
package sk.rentano.slovenskaposta.screens.account.fragments.account.adapters

import accountrows.AccountActions
import accountrows.AccountEPostaViewHolder
import accountrows.AccountHeaderViewHolder
import accountrows.DividerViewHolder
import accountrows.RemoveAccountViewHolder
import accountrows.SignOutViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.AccountEPostaBinding
import app.ui.binding.AccountHeaderBinding
import app.ui.binding.AccountRemoveAccountBinding
import app.ui.binding.AccountSignOutBinding
import app.ui.binding.DividerBinding

/**
 * Each row kind is a constant that supplies its own factory. A new row type needs a new constant
 * plus its binding and holder; the constant's name alone adds nothing.
 */
enum class AccountAdapterRowType : RowType<AccountActions> {

    ACCOUNT_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AccountActions
        ): BaseViewHolder<*, *, *> {
            // Passing false leaves attaching the view to the caller, while the parent still
            // supplies the layout parameters used during inflation.
            val binding = AccountHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AccountHeaderViewHolder(binding, handler)
        }
    },
    ACCOUNT_E_POSTA {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AccountActions
        ): BaseViewHolder<*, *, *> {
            val binding = AccountEPostaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AccountEPostaViewHolder(binding, handler)
        }
    },
    SIGN_OUT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AccountActions
        ): BaseViewHolder<*, *, *> {
            val binding = AccountSignOutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SignOutViewHolder(binding, handler)
        }
    },
    REMOVE_ACCOUNT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AccountActions
        ): BaseViewHolder<*, *, *> {
            val binding = AccountRemoveAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RemoveAccountViewHolder(binding, handler)
        }
    },
    /**
     * The divider row is built like the interactive rows and also receives the handler, so every
     * holder is constructed the same way.
     */
    DELIMITER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: AccountActions
        ): BaseViewHolder<*, *, *> {
            val binding = DividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DividerViewHolder(binding, handler)
        }
    },
}
