package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.SingleTextBinding2

class TextViewHolder(
    binding: SingleTextBinding2,
    handler: IxlaZaHandler
) : BaseViewHolder<SingleTextBinding2, IxlaZaHandler, IxlaZaRow.SubtitleRow>(binding, handler) {

    /**
     * If both are set, the literal text is applied last and replaces the text from the resource
     * id.
     */
    override fun bind(item: IxlaZaRow.SubtitleRow) {
        item.textResId?.let { binding.textView.setText(it) }
        item.text?.let { binding.textView.setText(it) }
    }
}
