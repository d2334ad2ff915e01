/*
 * Receives the events of the customs procedure form rows: check boxes, the note input, insurance,
 * documents, document kinds, consents and buttons. Every callback except onButtonClicked has an
 * empty default, so an implementer must handle button clicks and overrides only the other events
 * it uses.
 */
package customsprocedure.rows

import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView
import sk.rentano.slovenskaposta.widgets.consent.ConsentView
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureCheckBoxView
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureInsuranceView

interface CustomsProcedureHandler {
    fun onCheckBoxChanged(type: CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType, checked: Boolean) {}
    fun onInputChanged(note: String) {}
    fun onInsuranceSelected(insurance: CustomsProcedureInsuranceView.Insurance) {}
    fun onDocumentSelected(document: Document) {}
    fun onButtonClicked(type: ButtonView.ButtonType)
    fun onDocumentKindSelected(docKind: DocKind) {}
    fun onConsentChanged(consent: ConsentView.Consent) {}
}
