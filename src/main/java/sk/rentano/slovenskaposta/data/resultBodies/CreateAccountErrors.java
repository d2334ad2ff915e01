/*
 * Defines one error kind, ALREADY_EXISTS, whose getCode returns already_exists.
 */
package sk.rentano.slovenskaposta.data.resultBodies;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CreateAccountErrors {
    ALREADY_EXISTS("already_exists");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    private CreateAccountErrors(String code) {
        this.code = code;
    }

    /**
     * Returns a one-element list holding ALREADY_EXISTS, so any scan over it checks a single code
     * and falls through for anything else.
     */
    public static EnumEntries<CreateAccountErrors> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
