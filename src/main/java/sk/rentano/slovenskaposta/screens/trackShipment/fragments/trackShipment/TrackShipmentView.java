/*
 * Track shipment contract: the tracking number as mutable LiveData, plus calls to open the
 * scanner, clear tracking and handle back presses.
 */
package sk.rentano.slovenskaposta.screens.trackShipment.fragments.trackShipment;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

public interface TrackShipmentView extends BaseView {
    MutableLiveData<String> getTrackingNumber();

    void showScanner();

    void clearTracking();

    void onBackPressedAction();
}
