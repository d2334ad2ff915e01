/*
 * Puts a text row's string resource into a caption view after passing it through String.format and
 * then fromHtml2.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import app.ui.binding.CaptionTextBinding
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.TextRow
import sk.rentano.slovenskaposta.helpers.TextHelper.fromHtml2

internal class TextRowViewHolder(
    binding: CaptionTextBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<CaptionTextBinding, CustomsProcedureHandler, TextRow>(binding, handler) {

    override fun bind(item: TextRow) {
        // String.format gets no format arguments here, so the resource text must be usable as it
        // stands.
        binding.captionText.text = fromHtml2(String.format(
            binding.captionText.context.getString(item.textResId)
        ))
    }
}
