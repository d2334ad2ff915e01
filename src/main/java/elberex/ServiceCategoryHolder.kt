package elberex

import app.base.BaseViewHolder
import app.ui.binding.TextItemBinding
import elberex.ElbeRexAdapter.ElbeRexRow.ServiceCategoryRow

class ServiceCategoryHolder(binding: TextItemBinding, handler: ElbeRexHandler) :
    BaseViewHolder<TextItemBinding, ElbeRexHandler, ServiceCategoryRow>(binding, handler) {

    override fun bind(item: ServiceCategoryRow) {
        // The category name is shown as given, with no formatting.
        binding.messageText.text = item.name
    }
}
