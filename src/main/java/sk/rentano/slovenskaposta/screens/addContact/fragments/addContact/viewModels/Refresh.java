/*
 * Enum with the one constant REFRESH, plus a Kotlin entries list built from values().
 */
package sk.rentano.slovenskaposta.screens.addContact.fragments.addContact.viewModels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Refresh {
    REFRESH;

    private static final EnumEntries<Refresh> entries = EnumEntriesKt.enumEntries(values());
}
