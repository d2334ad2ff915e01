/*
 * Enumerates the two auto-track kinds, EMAIL and PHONE; each holds a lowercase string code that
 * getCode returns, and $ENTRIES lists both in declaration order.
 */
package sk.rentano.slovenskaposta.data.payloads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AutoTrackType {
    EMAIL("email"),
    PHONE("phone");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private AutoTrackType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
