package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.CustomsStepBinding
import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaStepView

class StepViewHolder(
    binding: CustomsStepBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<CustomsStepBinding, IxlaZaHandler, IxlaZaRow.StepRow>(binding, handler) {

    /**
     * The step type alone configures the view. This holder wires no listener, so step rows never
     * reach the handler.
     */
    override fun bind(item: IxlaZaRow.StepRow) {
        binding.stepView.setConfiguration(IxlaZaStepView.IxlaZaStepConfiguration(item.step))
    }
}
