package insurance

import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaInsuranceView

interface InsuranceHandler {
    fun onInsuranceSelected(insurance: IxlaZaInsuranceView.Insurance)
}
