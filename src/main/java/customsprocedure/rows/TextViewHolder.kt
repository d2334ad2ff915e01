/*
 * Binds a subtitle row to a single text view, taking its text from a resource id, a plain string
 * or both.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.SingleTextBinding2

class TextViewHolder(
    binding: SingleTextBinding2,
    handler: CustomsProcedureHandler
) : BaseViewHolder<SingleTextBinding2, CustomsProcedureHandler, CustomsProcedureRow.SubtitleRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.SubtitleRow) {
        item.textResId?.let { binding.textView.setText(it) }
        // This runs after the resource id, so when both are set the plain text wins.
        item.text?.let { binding.textView.setText(it) }
    }
}
