/*
 * Screen contract extending BaseView with a single back-press callback, onBackPressedAction.
 */
package sk.rentano.slovenskaposta.screens.dashboardDetail.fragments.dashboardDetail;

import app.base.BaseView;

public interface DashboardDetailView extends BaseView {
    void onBackPressedAction();
}
