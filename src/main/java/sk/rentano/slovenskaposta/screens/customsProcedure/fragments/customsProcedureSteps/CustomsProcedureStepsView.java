/*
 * Contract the steps screen uses: the procedure number to look up, callbacks to store a loaded
 * procedure with its rules, to refresh the steps, and to move on.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSteps;

import app.base.BaseView;

import java.util.List;

import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureRulesResultBody;

public interface CustomsProcedureStepsView extends BaseView {
    String getProcedureNumber();

    void goToNextStep();

    void onProcedureLoaded(String number, CustomsProcedureResultBody customsProcedureResultBody, List<CustomsProcedureRulesResultBody> rules);

    void refreshSteps();

    void showRules();
}
