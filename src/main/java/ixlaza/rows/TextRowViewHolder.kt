package ixlaza.rows

import app.base.BaseViewHolder
import app.ui.binding.CaptionTextBinding
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow.TextRow
import sk.rentano.slovenskaposta.helpers.TextHelper.fromHtml2

internal class TextRowViewHolder(
    binding: CaptionTextBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<CaptionTextBinding, IxlaZaHandler, TextRow>(binding, handler) {

    override fun bind(item: TextRow) {
        // Formatting with no arguments still turns "%%" in the resource into "%" before the HTML
        // is parsed.
        binding.captionText.text = fromHtml2(String.format(
            binding.captionText.context.getString(item.textResId)
        ))
    }
}
