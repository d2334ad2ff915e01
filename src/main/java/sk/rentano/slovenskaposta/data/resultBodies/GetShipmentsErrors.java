package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Defines a single shipments error kind, INVALID_CURSOR, whose getCode returns invalid_cursor.
 */
public enum GetShipmentsErrors {
    INVALID_CURSOR("invalid_cursor");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    /**
     * No modifier is written, but enum constructors are implicitly private in Java, so only
     * INVALID_CURSOR exists.
     */
    GetShipmentsErrors(String code) {
        this.code = code;
    }

    /**
     * Returns a one-element list, so any lookup over it can match only invalid_cursor.
     */
    public static EnumEntries<GetShipmentsErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
