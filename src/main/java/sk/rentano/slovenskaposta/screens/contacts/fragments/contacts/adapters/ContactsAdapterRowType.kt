/*
 * Maps each kind of contact-list row to the view holder that shows it, so an adapter can build
 * holders by row type instead of branching on view-type numbers. Every constant inflates its own
 * binding from the parent's context and passes the same ContactActionListener to its holder, so
 * actions from any row reach one listener.
 */
package sk.rentano.slovenskaposta.screens.contacts.fragments.contacts.adapters

import rows.ContactActionListener
import rows.ContactViewHolder
import rows.EmptyViewHolder
import rows.LoadingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.ContactViewBinding
import app.ui.binding.EmptyLayoutBinding
import app.ui.binding.MaterialTextBinding2

enum class ContactsAdapterRowType: RowType<ContactActionListener> {
    CONTACT {
        // The parent is passed only so the row's root keeps its layout params. With attachToRoot
        // false the view is not added here; the list attaches it later.
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ContactActionListener
        ): BaseViewHolder<*, *, *> {
            return ContactViewHolder(
                binding = ContactViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                handler = handler
            )
        }
    },
    LOADING {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ContactActionListener
        ): BaseViewHolder<*, *, *> {
            return LoadingViewHolder(
                binding = EmptyLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), handler = handler
            )
        }
    },
    EMPTY {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ContactActionListener
        ): BaseViewHolder<*, *, *> {
            return EmptyViewHolder(
                binding = MaterialTextBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), handler = handler
            )
        }
    }

}
