/*
 * Maps the hint row type to a view holder, so an adapter can create hint rows through the RowType
 * interface.
 */
package sk.rentano.slovenskaposta.widgets.hint.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.HintBinding
import app.hints.HintViewHolder
import app.hints.HintsHandler

enum class HintsAdapterRowType : RowType<HintsHandler> {
    HINT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: HintsHandler,
        ): BaseViewHolder<*, *, *> {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the row itself. The parent is
            // still passed so the row gets layout params from it.
            return HintViewHolder(
                HintBinding.inflate(layoutInflater, parent, false),
                handler,
            )
        }
    },
}
