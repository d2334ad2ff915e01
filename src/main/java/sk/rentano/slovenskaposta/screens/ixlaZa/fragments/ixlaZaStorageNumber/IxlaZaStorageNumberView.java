package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaStorageNumber;

import app.base.BaseView;

import java.util.List;

import sk.rentano.slovenskaposta.data.resultBodies.IxlaZaResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.IxlaZaRulesResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEckResultBody;

/**
 * Handles the storage-number step, including the case where no storage number exists.
 */
public interface IxlaZaStorageNumberView extends BaseView {
    ParcelEckResultBody getParcelEck();

    String getStorageNumber();

    void goBack();

    /**
     * Same signature as the steps screen; gets number, procedure body and rules together.
     */
    void onProcedureLoaded(String number, IxlaZaResultBody ixlaZaResultBody, List<IxlaZaRulesResultBody> rules);

    /**
     * Stores the number that submitStorageNumber sends and getStorageNumber returns.
     */
    void setStorageNumber(String storageNumber);

    void showNoStorageNumber();

    void submitStorageNumber();
}
