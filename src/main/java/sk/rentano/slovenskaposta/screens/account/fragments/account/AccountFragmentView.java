/*
 * View contract for the account screen: it gives its BackMode, handles back presses, reloads the
 * account and opens a URL.
 */
package sk.rentano.slovenskaposta.screens.account.fragments.account;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.account.activity.BackMode;

public interface AccountFragmentView extends BaseView {
    BackMode getBackMode();

    void onBackPressedAction();

    void refreshAccount();

    void openUrl(String url);
}
