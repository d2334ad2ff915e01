package elberex

import app.base.BaseViewHolder
import app.ui.binding.DividerBinding
import elberex.ElbeRexAdapter.ElbeRexRow.ElbeRexDelimiterRow

/**
 * Divider row with no fields; binding has no state to set or reset.
 */
class ElbeRexDelimiterHolder(binding: DividerBinding, handler: ElbeRexHandler) :
    BaseViewHolder<DividerBinding, ElbeRexHandler, ElbeRexDelimiterRow>(binding, handler) {

    override fun bind(item: ElbeRexDelimiterRow) {
        // Nothing to bind for a delimiter row
    }
}
