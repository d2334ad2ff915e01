/*
 * Single-constant enum, HIDE_TICKET, with entries listing it as a Kotlin EnumEntries value.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map.viewModels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RefreshState {
    HIDE_TICKET;

    private static final EnumEntries<RefreshState> entries = EnumEntriesKt.enumEntries(values());
}
