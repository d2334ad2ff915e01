package ixlaza.rows

import app.base.BaseViewHolder
import app.ui.binding.TitleTextBinding
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow.TitleRow

internal class NumberTextRowViewHolder(
    binding: TitleTextBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<TitleTextBinding, IxlaZaHandler, TitleRow>(binding, handler) {

    override fun bind(item: TitleRow) {
        // When both are set, text overrides the resource; when neither is, the recycled view keeps
        // its previous text.
        item.textResId?.also { binding.titleText.setText(it) }
        item.text?.also { binding.titleText.text = it }
    }
}
