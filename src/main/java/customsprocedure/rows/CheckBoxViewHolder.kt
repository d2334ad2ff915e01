/*
 * Binds a checkbox row: on each bind, the checkbox widget gets the row's type, its checked state
 * and a new listener that reports changes to the handler.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.CustomsProcedureCheckBoxBinding
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureCheckBoxView

class CheckBoxViewHolder(
    binding: CustomsProcedureCheckBoxBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<CustomsProcedureCheckBoxBinding, CustomsProcedureHandler, CustomsProcedureRow.CheckBoxRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.CheckBoxRow) {
        binding.checkBoxView.setConfiguration(
            CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxConfiguration(item.type, item.checked, object : CustomsProcedureCheckBoxView.CheckBoxListener {
                // The listener is rebuilt on each bind. It forwards the type along with the new
                // state, so the handler knows which checkbox changed.
                override fun onCheckBoxChanged(type: CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType, checked: Boolean) {
                    handler.onCheckBoxChanged(type, checked)
                }
            })
        )
    }
}
