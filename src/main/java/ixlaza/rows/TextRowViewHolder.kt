package ixlaza.rows

import app.base.BaseViewHolder
import app.ui.binding.CaptionTextBinding
import ixlaza.rows.IxlaZaAdapter.IxlaZaAdapterRow.TextRow
import sk.rentano.slovenskaposta.helpers.fromHtml2

internal class TextRowViewHolder(
    binding: CaptionTextBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<CaptionTextBinding, IxlaZaHandler, TextRow>(binding, handler) {

    override fun bind(item: TextRow) {
        // Formatting with no arguments still turns "%%" in the resource into "%" before the HTML
        // is parsed.
        binding.captionText.text = String.format(
            binding.captionText.context.getString(item.textResId)
        ).fromHtml2()
    }
}
