/*
 * Enumerates three add-auto-track error kinds, each paired with a lowercase snake_case code that
 * getCode returns.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddAutoTrackErrors {
    INVALID_FORMAT("invalid_format"),
    ALREADY_EXISTS("already_exists"),
    LIMIT_EXCEEDED("limit_exceeded");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private AddAutoTrackErrors(String code) {
        this.code = code;
    }

    /**
     * Returns the constants in declaration order (INVALID_FORMAT, ALREADY_EXISTS, LIMIT_EXCEEDED),
     * so a caller can scan them and compare each getCode with a received code string.
     */
    public static EnumEntries<AddAutoTrackErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
