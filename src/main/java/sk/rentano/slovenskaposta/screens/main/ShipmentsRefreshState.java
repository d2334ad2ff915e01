/*
 * Three-value enum of INCOMING, SENT and NOTHING, with entries caching them as a Kotlin
 * EnumEntries list in declaration order.
 */
package sk.rentano.slovenskaposta.screens.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShipmentsRefreshState {
    INCOMING,
    SENT,
    NOTHING;

    private static final EnumEntries<ShipmentsRefreshState> entries = EnumEntriesKt.enumEntries(values());
}
