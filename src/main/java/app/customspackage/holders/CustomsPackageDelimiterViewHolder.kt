/*
 * View holder for the delimiter rows of the customs package list; its spacer layout needs no data.
 */
package app.customspackage.holders

import app.base.BaseViewHolder
import app.ui.binding.SpacerBinding
import app.customspackage.holders.CustomsPackageAdapter.CustomsPackageRow.DelimiterRow

class CustomsPackageDelimiterViewHolder(
	binding: SpacerBinding, handler: CustomsPackageHandler
) :
	BaseViewHolder<SpacerBinding, CustomsPackageHandler, DelimiterRow>(binding, handler) {

	/**
	 * Empty because DelimiterRow carries no fields.
	 */
	override fun bind(item: DelimiterRow) {
	}

}
