/*
 * Two-valued choice between BACK and CANCEL, returned by AccountFragmentView.getBackMode.
 */
package sk.rentano.slovenskaposta.screens.account.activity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackMode {
    BACK,
    CANCEL;

    private static final EnumEntries<BackMode> entries = EnumEntriesKt.enumEntries(values());
}
