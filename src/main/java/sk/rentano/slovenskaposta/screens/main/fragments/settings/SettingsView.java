package sk.rentano.slovenskaposta.screens.main.fragments.settings;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.account.activity.BackMode;
import sk.rentano.slovenskaposta.screens.main.PostaLoginState;

/**
 * Settings screen contract; setLoginState takes the username together with the PostaLoginState to
 * show.
 */
public interface SettingsView extends BaseView {
    void openLanguage();
    void openAbout();
    void openAccount();
    void logout();
    void showLogoutDialog();
    void setBackMode(BackMode backMode);
    void setNotificationsEnabled(boolean enabled);
    void setLoginState(String username, PostaLoginState state);
}
