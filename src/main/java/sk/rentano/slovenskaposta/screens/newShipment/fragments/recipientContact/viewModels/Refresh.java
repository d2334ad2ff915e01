/*
 * Single-constant enum, REFRESH, with entries holding it as a Kotlin EnumEntries list.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.viewModels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Refresh {
    REFRESH;

    private static final EnumEntries<Refresh> entries = EnumEntriesKt.enumEntries(values());
}
