/*
 * Names the two scopes, NAME and ZIP, each mapped to the lowercase string that getJsonName
 * returns; $ENTRIES lists them in declaration order.
 */
package sk.rentano.slovenskaposta.data.queryData;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Scope {
    NAME("name"),
    ZIP("zip");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String jsonName;

    private Scope(String jsonName) {
        this.jsonName = jsonName;
    }

    public final String getJsonName() {
        return this.jsonName;
    }
}
