/*
 * Binds a step row by wrapping the row's step in a configuration for the step widget; no listener
 * is set, so this holder does not use the handler.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.CustomsStepBinding
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureStepView

class StepViewHolder(
    binding: CustomsStepBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<CustomsStepBinding, CustomsProcedureHandler, CustomsProcedureRow.StepRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.StepRow) {
        binding.stepView.setConfiguration(CustomsProcedureStepView.CustomsProcedureStepConfiguration(item.step))
    }
}
