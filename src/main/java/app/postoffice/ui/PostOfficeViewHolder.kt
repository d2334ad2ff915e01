/*
 * Binds a post office list item by giving the post office widget the item's office and highlighted
 * flag, and forwards the widget's selection to the handler's click callback.
 */
package app.postoffice.ui

import app.base.BaseViewHolder
import app.postoffice.ui.PostOfficesAdapter.AdapterItem.PostOfficeItem
import app.ui.binding.PostOfficeBinding
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.widgets.post.PostOfficeView

class PostOfficeViewHolder(binding: PostOfficeBinding, handler: PostOfficeHandler) :
    BaseViewHolder<PostOfficeBinding, PostOfficeHandler, PostOfficeItem>(binding, handler) {
    override fun bind(item: PostOfficeItem) {
        binding.postOfficeView.configuration = PostOfficeView.PostOfficeConfiguration(
            item.office, item.highlighted, object : PostOfficeView.PostOfficeListener {
                override fun onPostOfficeSelected(postOffice: PostOffice) {
                    // Selections from this item always pass true as the second argument.
                    handler.onPostOfficeClick(postOffice, true)
                }
            })
    }
}
