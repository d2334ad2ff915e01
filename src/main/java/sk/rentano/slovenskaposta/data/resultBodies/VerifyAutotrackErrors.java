/*
 * Enumerates two auto-track verification error kinds, NOT_FOUND and EXPIRED, each holding a
 * snake_case code that getCode returns.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerifyAutotrackErrors {
    NOT_FOUND("not_found"),
    EXPIRED("expired");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private VerifyAutotrackErrors(String code) {
        this.code = code;
    }

    /**
     * Returns both constants in declaration order; a code string equal to neither matches no
     * entry.
     */
    public static EnumEntries<VerifyAutotrackErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
