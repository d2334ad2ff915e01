package sk.rentano.slovenskaposta.screens.main.fragments.dashboard;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.account.activity.BackMode;
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu;

/**
 * Dashboard screen contract; navigation leads to a URL, the map or a new shipment.
 */
public interface DashboardView2 extends BaseView {
    void setTabMenu(TabMenu menu);
    void openAccount(BackMode backMode);
    void showError2(String message);
    void showTitle(String title);
    void openNewShipment();
    void openUrl(String url);
    void openMap();
}
