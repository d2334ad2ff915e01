/*
 * Pairs each map selection button type with the Android string resource id of its label; RESEND
 * and DELIVER each carry their own id.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import sk.rentano.slovenskaposta.R;

public enum MapSelectionButtonType {
    RESEND(R.string.mail_send_message),
    DELIVER(R.string.deliver_to_me);

    private static final EnumEntries<MapSelectionButtonType> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Holds an R.string resource id rather than text, so callers must resolve it through Context
     * or Resources getString before showing it.
     */
    private final int text;

    MapSelectionButtonType(int i) {
        this.text = i;
    }

    public final int getText() {
        return this.text;
    }
}
