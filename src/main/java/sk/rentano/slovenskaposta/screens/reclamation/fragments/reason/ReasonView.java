/*
 * Reclamation reason contract: shows a ReclamationAgenda, reads or clears the selected reason,
 * supplies ReclamationAttributes, and shows a ValidateReclamationResultBody.
 */
package sk.rentano.slovenskaposta.screens.reclamation.fragments.reason;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.ReclamationAgenda;
import sk.rentano.slovenskaposta.data.payloads.ReclamationAttributes;
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody;

public interface ReasonView extends BaseView {

    void showAgenda(ReclamationAgenda reclamationAgenda);

    String getSelectedReason();

    void clearReason();

    ReclamationAttributes getReclamationAttributes();

    void showValidationResult(ValidateReclamationResultBody  attachments);
}
