package app.fensanex.holders

import app.base.BaseViewHolder
import app.ui.binding.SpacerBinding
import app.fensanex.holders.FensaNexAdapter.FensaNexRow.DelimiterRow

/**
 * DelimiterRow carries no fields, so binding has nothing to set.
 */
class FensaNexDelimiterViewHolder(
	binding: SpacerBinding, handler: FensaNexHandler
) :
	BaseViewHolder<SpacerBinding, FensaNexHandler, DelimiterRow>(binding, handler) {

	override fun bind(item: DelimiterRow) {
	}

}
