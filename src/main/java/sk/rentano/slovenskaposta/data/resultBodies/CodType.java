/*
 * Enumerates three types, BDNA, BDNU and CN29, each holding the lowercase form of its name, which
 * getType returns.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CodType {
    BDNA("bdna"),
    BDNU("bdnu"),
    CN29("cn29");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    private CodType(String type) {
        this.type = type;
    }

    /**
     * Returns the three constants in declaration order, for callers that iterate over them.
     */
    public static EnumEntries<CodType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
