package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaSteps;

import app.base.BaseView;

import java.util.List;

import sk.rentano.slovenskaposta.data.resultBodies.IxlaZaResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.IxlaZaRulesResultBody;

public interface IxlaZaStepsView extends BaseView {
    String getProcedureNumber();

    void goToNextStep();

    /**
     * Receives the procedure number, the loaded procedure and its rules together, all in one call.
     */
    void onProcedureLoaded(String number, IxlaZaResultBody ixlaZaResultBody, List<IxlaZaRulesResultBody> rules);

    void refreshSteps();

    void showRules();
}
