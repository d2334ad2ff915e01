/*
 * Enumerates three validation error kinds for parcel changes, each holding a snake_case code that
 * getCode returns.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddParcelChangeValidationErrors {
    REQUIRED("required"),
    INVALID_FORMAT("invalid_format"),
    INVALID_VALUE("invalid_value");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private AddParcelChangeValidationErrors(String code) {
        this.code = code;
    }

    /**
     * Lists REQUIRED, INVALID_FORMAT and INVALID_VALUE in that order; matching the code
     * "invalid_value" against getCode would stop at the third entry.
     */
    public static EnumEntries<AddParcelChangeValidationErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
