package sk.rentano.slovenskaposta.screens.main.fragments.dashboard;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.account.activity.BackMode;
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu;

/**
 * Dashboard screen contract; navigation leads to a URL, the track-shipment screen or a new shipment.
 */
public interface DashboardView2 extends BaseView {
    void setTabMenu(TabMenu menu);
    void openAccount(BackMode backMode);
    void openDashboardDetail(String url);
    void openShipmentDetail(String shipmentId);
    void openNewShipment();
    void openUrl(String url);
    void openTrackShipment();
}
