/*
 * Binds a waitings row of the post office detail list by passing the row's post office to the
 * shared detail handler.
 */
package app.postoffice.ui

import app.base.BaseViewHolder
import app.ui.binding.ListWithButtonBinding

class PostOfficeActionViewHolder(binding: ListWithButtonBinding, handler: PostOfficeDetailHandler) :
    BaseViewHolder<ListWithButtonBinding, PostOfficeDetailHandler, PostOfficeDetailAdapter.DetailRow.WaitingsRow>(
        binding, handler
    ) {
    override fun bind(item: PostOfficeDetailAdapter.DetailRow.WaitingsRow) {
        // The handler gets the office id first and only then starts observing waitings into this
        // row's binding.
        handler.onPostOfficeDetailChanged(item.postOffice.id)
        handler.observeWaitings(binding, item.postOffice)
    }
}
