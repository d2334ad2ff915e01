/*
 * Two-constant enum, SHIPMENTS and SETTINGS_ACCOUNT, with entries keeping them as a Kotlin
 * EnumEntries list in declaration order.
 */
package sk.rentano.slovenskaposta.screens.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PostaLoginState {
    SHIPMENTS,
    SETTINGS_ACCOUNT;

    private static final EnumEntries<PostaLoginState> entries = EnumEntriesKt.enumEntries(values());
}
