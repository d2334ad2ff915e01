/*
 * Provides the single row type of the waiting list, inflating the waiting layout without attaching
 * it and binding it to a view holder that forwards interactions to the supplied waiting handler.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.postoffice.ui.PostOfficeWaitingHandler
import app.postoffice.ui.PostOfficeWaitingViewHolder
import app.ui.binding.PostOfficeWaitingBinding

enum class PostOfficeWaitingsAdapterRowType: RowType<PostOfficeWaitingHandler>  {
    WAITING {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PostOfficeWaitingHandler
        ): BaseViewHolder<*, *, *> {
            return PostOfficeWaitingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                // The handler is passed through unchanged, so every waiting row shares the one
                // handler the adapter holds.
                PostOfficeWaitingViewHolder(it, handler)
            }
        }
    }
}
