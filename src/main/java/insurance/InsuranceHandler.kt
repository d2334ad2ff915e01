/*
 * Receives the insurance option chosen in the customs procedure insurance view.
 */
package insurance

import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInsuranceView

interface InsuranceHandler {
    fun onInsuranceSelected(insurance: CustomsProcedureInsuranceView.Insurance)
}
