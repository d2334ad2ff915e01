/*
 * Enum with a single parcel-change error, whose constructor stores its lowercase wire string as
 * code.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Single error value; getCode gives "unavailable" for matching.
 */
public enum GetParcelChangeErrors {
    UNAVAILABLE("unavailable");

    /**
     * Built once from values() when the class loads; getEntries returns this same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private GetParcelChangeErrors(String code) {
        this.code = code;
    }

    public static EnumEntries<GetParcelChangeErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
