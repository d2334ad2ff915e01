/*
 * Contract for the shipments screen. Two MutableLiveData holders carry the refresh state and the
 * menu state. The remaining methods cover swipe and search flags, map and content status bar
 * colours, custom alerts, and navigation to shipment detail, sent shipment detail, addressee
 * verification, account and new shipment screens.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.shipments;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;
import sk.rentano.slovenskaposta.screens.account.activity.BackMode;
import sk.rentano.slovenskaposta.screens.main.ShipmentsRefreshState;
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.viewModels.MenuState;

public interface ShipmentsView extends BaseView {
    /**
     * Any holder of this MutableLiveData can post to it, and its value is one of the three
     * ShipmentsRefreshState constants, NOTHING included.
     */
    MutableLiveData<ShipmentsRefreshState> getRefreshState();
    MutableLiveData<MenuState> getMenuState();
    boolean isSwipeEnabled();
    void openShipmentDetail(String shipmentId);
    void setMapStatusBarColor();
    void setSearchActive(boolean active);
    boolean isSearchActive();
    void openAddresseeVerification(boolean isStatic);
    void openNewShipment();
    void setContentStatusBarColor();
    void openSentShipmentDetail(String shipmentId, boolean externalClick);
    void showCustomAlert(CustomAlertDialogType type);
    void openAccount(BackMode backMode);
}
