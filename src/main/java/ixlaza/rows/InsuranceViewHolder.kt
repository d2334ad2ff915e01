package ixlaza.rows

import app.base.BaseViewHolder
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import app.ui.binding.IxlaZaInsuranceBinding
import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaInsuranceView

class InsuranceViewHolder(
    binding: IxlaZaInsuranceBinding,
    handler: IxlaZaHandler
) : BaseViewHolder<IxlaZaInsuranceBinding, IxlaZaHandler, IxlaZaRow.InsuranceRow>(binding, handler) {

    override fun bind(item: IxlaZaRow.InsuranceRow) {
        // The choices and the current selection both come from the row. After a pick, the row must
        // be rebuilt for a later bind to show the new selection.
        binding.insuranceView.setConfiguration(IxlaZaInsuranceView.IxlaZaInsuranceConfiguration(item.insurances, item.selectedInsurance, object : IxlaZaInsuranceView.InsuranceListener {
            override fun onInsuranceSelected(insurance: IxlaZaInsuranceView.Insurance) {
                handler.onInsuranceSelected(insurance)
            }
        }))
    }
}
