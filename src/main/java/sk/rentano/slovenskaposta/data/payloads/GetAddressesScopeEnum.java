/*
 * Defines a single address scope, STREET, whose lowercase code getCode returns; $ENTRIES holds
 * that one constant, so any iteration over it runs exactly once.
 */
package sk.rentano.slovenskaposta.data.payloads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GetAddressesScopeEnum {
    STREET("street");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private GetAddressesScopeEnum(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
