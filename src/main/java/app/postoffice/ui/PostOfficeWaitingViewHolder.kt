/*
 * Binds a waiting entry by replacing the waiting widget's configuration with one built from the
 * row's waiting data, with no listener attached.
 */
package app.postoffice.ui

import app.base.BaseViewHolder
import app.postoffice.ui.PostOfficeWaitingAdapter.WaitingRow
import app.ui.binding.PostOfficeWaitingBinding
import sk.rentano.slovenskaposta.widgets.post.PostOfficeWaitingView

/**
 * View holder for waiting row in PostOfficeWaitingAdapter.
 */
class PostOfficeWaitingViewHolder(binding: PostOfficeWaitingBinding, handler: PostOfficeWaitingHandler) :
    BaseViewHolder<PostOfficeWaitingBinding, PostOfficeWaitingHandler, WaitingRow.WaitingItem>(binding, handler) {

    override fun bind(item: WaitingRow.WaitingItem) {
        // Replaced on each bind, so a recycled holder shows only the current row's waiting data.
        binding.waitingView.configuration = PostOfficeWaitingView.PostOfficeWaitingConfiguration(item.waiting)
    }
}
