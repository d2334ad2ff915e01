/*
 * Error codes a parcel change request can return, each with the text code the server uses.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddParcelChangeErrors {
    UNAVAILABLE("unavailable"),
    INVALID_ATTRIBUTES("invalid_attributes");

    /**
     * Built once from values(), so getEntries always returns the same EnumEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private AddParcelChangeErrors(String code) {
        this.code = code;
    }

    public static EnumEntries<AddParcelChangeErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
