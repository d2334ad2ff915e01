/*
 * Enum with the single constant REFRESH, which ContactsView exposes through MutableLiveData.
 */
package sk.rentano.slovenskaposta.screens.contacts.activity.viewModels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RefreshContent {
    REFRESH;

    private static final EnumEntries<RefreshContent> entries = EnumEntriesKt.enumEntries(values());
}
