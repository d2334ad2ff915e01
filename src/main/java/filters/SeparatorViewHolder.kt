package filters

import app.base.BaseViewHolder
import app.ui.binding.PlainViewBinding

/**
 * The line between two filters; it shows no data.
 */
class SeparatorViewHolder(binding: PlainViewBinding, handler: FilterActions) :
    BaseViewHolder<PlainViewBinding, FilterActions, FilterAdapter.Row.DelimiterRow>(binding, handler) {

    override fun bind(item: FilterAdapter.Row.DelimiterRow) {}
}
