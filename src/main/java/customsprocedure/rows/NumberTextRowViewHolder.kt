/*
 * Shows a title row's text in one text view, taken from a string resource, from plain text, or
 * from both.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import app.ui.binding.TitleTextBinding
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow.TitleRow

internal class NumberTextRowViewHolder(
    binding: TitleTextBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<TitleTextBinding, CustomsProcedureHandler, TitleRow>(binding, handler) {

    override fun bind(item: TitleRow) {
        item.textResId?.also { binding.titleText.setText(it) }
        // This runs after the resource step, so plain text wins when both are set.
        item.text?.also { binding.titleText.text = it }
    }
}
