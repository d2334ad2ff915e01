/*
 * Enumerates three ticket creation error kinds, ALREADY_EXISTS, UNAVAILABLE and ABORTED, each
 * holding a lowercase code that getCode returns.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CreateTicketErrors {
    ALREADY_EXISTS("already_exists"),
    UNAVAILABLE("unavailable"),
    ABORTED("aborted");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private CreateTicketErrors(String code) {
        this.code = code;
    }

    /**
     * Returns the constants in declaration order; a code string absent from all three matches none
     * of them.
     */
    public static EnumEntries<CreateTicketErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
