package elberex

import app.base.BaseViewHolder
import app.ui.binding.SimpleTextBinding
import elberex.ElbeRexAdapter.ElbeRexRow.ServiceCategoryRow

class ServiceCategoryHolder(binding: SimpleTextBinding, handler: ElbeRexHandler) :
    BaseViewHolder<SimpleTextBinding, ElbeRexHandler, ServiceCategoryRow>(binding, handler) {

    override fun bind(item: ServiceCategoryRow) {
        // The category name is shown as given, with no formatting.
        binding.messageText.text = item.name
    }
}
