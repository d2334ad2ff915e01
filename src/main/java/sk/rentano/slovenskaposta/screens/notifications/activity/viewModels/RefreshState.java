/*
 * Single-constant enum, REFRESH_NOTIFICATIONS. Its entries list it as Kotlin EnumEntries, and
 * NotificationsView exposes it through a MutableLiveData.
 */
package sk.rentano.slovenskaposta.screens.notifications.activity.viewModels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RefreshState {
    REFRESH_NOTIFICATIONS;

    private static final EnumEntries<RefreshState> entries = EnumEntriesKt.enumEntries(values());
}
