/*
 * View holder that shows one EphPost suggestion by giving its view a configuration built from the
 * item's EphPost result and a listener. When the view reports a click, the listener passes that
 * result on to the handler's onEphPostClicked.
 */
package dropdown

import app.base.BaseViewHolder
import app.ui.binding.DropDownEphPostBinding
import sk.rentano.slovenskaposta.data.resultBodies.EphPostResultBody
import sk.rentano.slovenskaposta.widgets.common.dropDown.DropDownEphPostView

class DropDownEphPostViewHolder(binding: DropDownEphPostBinding, handler: DropDownRowHandler) :
    BaseViewHolder<DropDownEphPostBinding, DropDownRowHandler, DropDownAdapter.Item.EphPostItem>(binding, handler) {

    override fun bind(item: DropDownAdapter.Item.EphPostItem) {
        val listener = object : DropDownEphPostView.EphPostListener {
            override fun onEphPostClick(ephPost: EphPostResultBody) {
                handler.onEphPostClicked(ephPost)
            }
        }
        binding.ephPostView.configuration = DropDownEphPostView.DropDownEphPostConfiguration(item.ephPost, listener)
    }
}
