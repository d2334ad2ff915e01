/*
 * Sets a title row's text from its string resource id. The row sends nothing back to the handler.
 */
package app.newshipment

import app.base.BaseViewHolder
import app.newshipment.NewShipmentsAdapter.NewShipmentsAdapterRow.TitleRow
import app.ui.binding.TextRowBinding

class TextBinder(binding: TextRowBinding, handler: NewShipmentHandler) :
        BaseViewHolder<TextRowBinding, NewShipmentHandler, TitleRow>(binding, handler) {

    override fun bind(item: TitleRow) = binding.textView.setText(item.titleResId)
}
