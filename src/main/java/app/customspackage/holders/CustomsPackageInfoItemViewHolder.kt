/*
 * Binds an info row to a text view: its value is rendered through fromHtml2, and for clickable
 * rows a tap copies the raw value to the clipboard.
 */
package app.customspackage.holders

import app.base.BaseViewHolder
import app.ui.binding.InfoItemBinding
import app.customspackage.holders.CustomsPackageAdapter.CustomsPackageRow.InfoItemRow
import sk.rentano.slovenskaposta.helpers.ClipboardUtils
import sk.rentano.slovenskaposta.helpers.TextHelper.fromHtml2

class CustomsPackageInfoItemViewHolder(
	binding: InfoItemBinding, handler: CustomsPackageHandler
) :
	BaseViewHolder<InfoItemBinding, CustomsPackageHandler, InfoItemRow>(binding, handler) {

	override fun bind(item: InfoItemRow) {
		binding.infoView.text = fromHtml2(item.value)
		if (item.clickable) {
			binding.infoView.setOnClickListener {
				ClipboardUtils.copyToClipboard(binding.infoView.context, item.value)
			}
		} else {
			// Recycled views may still carry a copy listener from an earlier clickable row, so it
			// is cleared here.
			binding.infoView.setOnClickListener(null)
		}
	}

}
