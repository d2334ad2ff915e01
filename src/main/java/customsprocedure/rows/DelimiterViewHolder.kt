/*
 * Holds a divider row; the row carries nothing to show, so binding it leaves the view as its
 * layout defines it.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.DividerBinding

class DelimiterViewHolder(
    binding: DividerBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<DividerBinding, CustomsProcedureHandler, CustomsProcedureRow.DelimiterRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.DelimiterRow) {
    }
}
