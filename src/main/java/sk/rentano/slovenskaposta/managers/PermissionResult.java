/*
 * Three outcomes of a permission check, with a Kotlin entries list.
 */
package sk.rentano.slovenskaposta.managers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionResult {
    GRANTED,
    SHOW_PERMISSION_DIALOG,
    PERMANENTLY_DENIED;

    /**
     * Built once from values(), so it keeps the order in which the constants are declared.
     */
    private static final EnumEntries<PermissionResult> entries = EnumEntriesKt.enumEntries(values());
}
