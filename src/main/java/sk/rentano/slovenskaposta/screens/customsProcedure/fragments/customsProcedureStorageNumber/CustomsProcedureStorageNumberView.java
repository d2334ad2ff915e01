/*
 * Declares what a storage number screen must offer beyond BaseView. It gives access to the parcel
 * and to the entered number, ways to set or submit the number or report that it is missing, and
 * back navigation. It also has a callback that receives a loaded procedure together with its
 * number and rule list.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureStorageNumber;

import app.base.BaseView;

import java.util.List;

import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureRulesResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEckResultBody;

public interface CustomsProcedureStorageNumberView extends BaseView {
    ParcelEckResultBody getParcelEck();

    String getStorageNumber();

    void goBack();

    void onProcedureLoaded(String number, CustomsProcedureResultBody customsProcedureResultBody, List<CustomsProcedureRulesResultBody> rules);

    void setStorageNumber(String storageNumber);

    void showNoStorageNumber();

    void submitStorageNumber();
}
