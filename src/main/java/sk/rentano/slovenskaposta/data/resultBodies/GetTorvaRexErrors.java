package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Single error value; getCode gives "unavailable" for matching.
 */
public enum GetTorvaRexErrors {
    UNAVAILABLE("unavailable");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private GetTorvaRexErrors(String code) {
        this.code = code;
    }

    public static EnumEntries<GetTorvaRexErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
