package sk.rentano.slovenskaposta.screens.main.fragments.settings;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.account.activity.BackMode;
import sk.rentano.slovenskaposta.screens.main.PostaLoginState;

/**
 * Settings screen contract; openLogin takes the sign-in URL together with the PostaLoginState to
 * return to.
 */
public interface SettingsView extends BaseView {
    void openLanguage();
    void openAbout();
    void openAccount(BackMode backMode);
    void logout();
    void openContacts();
    void openNotificationSettings();
    void openAddresseeVerification(boolean isStatic);
    void openLogin(String url, PostaLoginState state);
}
