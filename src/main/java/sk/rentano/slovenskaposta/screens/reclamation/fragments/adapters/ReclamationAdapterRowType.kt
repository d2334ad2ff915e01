/*
 * Builds the view holders for the reclamation list's two row kinds: each enum constant inflates
 * its own binding from the parent's context and wraps it with the shared ReasonListener, so every
 * row reports back to the same listener.
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.ReasonItemBinding
import app.ui.binding.ReclamationTitleBinding
import reasonlist.ReasonListener
import reasonlist.ReasonViewHolder
import reasonlist.ReclamationTitleViewHolder

enum class ReclamationAdapterRowType : RowType<ReasonListener> {
    RECLAMATION_TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ReasonListener
        ): BaseViewHolder<*, *, *> {
            // The binding is inflated with attachToParent false, because the RecyclerView attaches
            // the returned holder's view itself.
            return ReclamationTitleViewHolder(
                ReclamationTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                handler
            )
        }
    },
    REASON {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: ReasonListener
        ): BaseViewHolder<*, *, *> {
            return ReasonViewHolder(
                ReasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                handler
            )
        }
    }
}
