package sk.rentano.slovenskaposta.screens.notifications.activity.viewModels;

import kotlin.enums.a_2;

/**
 * Not the map RefreshState; NotificationsView imports this one by package.
 */
public enum RefreshState {
    REFRESH_NOTIFICATIONS;

    private static final t3.a_2 entries = a_2.a(values());
}
