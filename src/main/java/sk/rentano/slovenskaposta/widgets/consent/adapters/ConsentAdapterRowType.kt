/*
 * Maps the consent list's single row kind to its view holder: CONSENT_ITEM inflates a
 * checkable-text layout and wraps it in a ConsentViewHolder that receives the change listener.
 */
package sk.rentano.slovenskaposta.widgets.consent.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.consent.ConsentChangeListener
import app.consent.ConsentViewHolder
import app.ui.binding.CheckableTextBinding

enum class ConsentAdapterRowType : RowType<ConsentChangeListener> {
    CONSENT_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ConsentChangeListener): BaseViewHolder<*, *, *> {
            // attachToParent is false, so inflation does not add the view to parent; viewType is
            // not consulted.
            val binding: CheckableTextBinding = CheckableTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ConsentViewHolder(binding, handler)
        }
    };

    abstract override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        handler: ConsentChangeListener
    ): BaseViewHolder<*, *, *>
}
