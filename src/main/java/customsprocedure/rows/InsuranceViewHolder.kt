/*
 * Binds an insurance row: the insurance widget gets the row's list of insurances and the selected
 * one, and the user's choice is reported to the handler.
 */
package customsprocedure.rows

import app.base.BaseViewHolder
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import app.ui.binding.CustomsProcedureInsuranceBinding
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInsuranceView

class InsuranceViewHolder(
    binding: CustomsProcedureInsuranceBinding,
    handler: CustomsProcedureHandler
) : BaseViewHolder<CustomsProcedureInsuranceBinding, CustomsProcedureHandler, CustomsProcedureRow.InsuranceRow>(binding, handler) {

    override fun bind(item: CustomsProcedureRow.InsuranceRow) {
        binding.insuranceView.setConfiguration(CustomsProcedureInsuranceView.CustomsProcedureInsuranceConfiguration(item.insurances, item.selectedInsurance, object : CustomsProcedureInsuranceView.InsuranceListener {
            override fun onInsuranceSelected(insurance: CustomsProcedureInsuranceView.Insurance) {
                // The chosen insurance is forwarded as the widget reports it; the row's own
                // selected value is not changed here.
                handler.onInsuranceSelected(insurance)
            }
        }))
    }
}
