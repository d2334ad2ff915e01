/*
 * Enumerates three ticket states, IN_QUEUE, CALLED and DELAYED, each holding a lowercase
 * snake_case code that getCode returns.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketStates {
    IN_QUEUE("in_queue"),
    CALLED("called"),
    DELAYED("delayed");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private TicketStates(String code) {
        this.code = code;
    }

    /**
     * Returns the states in declaration order, so IN_QUEUE comes first and DELAYED last when
     * iterating.
     */
    public static EnumEntries<TicketStates> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
