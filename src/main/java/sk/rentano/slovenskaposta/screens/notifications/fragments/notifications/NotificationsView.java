/*
 * Notifications screen contract: it reports a PermissionResult, exposes a RefreshState
 * MutableLiveData, sets a refreshing flag, shows CustomAlertDialogType alerts, and can finish.
 */
package sk.rentano.slovenskaposta.screens.notifications.fragments.notifications;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;
import sk.rentano.slovenskaposta.managers.PermissionResult;
import sk.rentano.slovenskaposta.screens.notifications.activity.viewModels.RefreshState;

public interface NotificationsView extends BaseView {
    PermissionResult getPermissionResult();
    MutableLiveData<RefreshState> getRefreshState();
    void setRefreshing(boolean value);
    void showAlert(CustomAlertDialogType type);
    void finish();
}
