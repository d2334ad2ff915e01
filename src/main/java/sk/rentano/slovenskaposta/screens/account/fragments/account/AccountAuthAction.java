/*
 * Two account actions, E_ACCOUNT and REMOVE_ACCOUNT, with a Kotlin entries list built from
 * values().
 */
package sk.rentano.slovenskaposta.screens.account.fragments.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountAuthAction {
    E_ACCOUNT,
    REMOVE_ACCOUNT;

    private static final EnumEntries<AccountAuthAction> entries = EnumEntriesKt.enumEntries(values());
}
