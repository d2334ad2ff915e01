/*
 * Three modes, NORMAL, SELECTION and SHOW, with entries holding them as a Kotlin EnumEntries list
 * in declaration order.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapFragmentMode {
    NORMAL,
    SELECTION,
    SHOW;

    private static final EnumEntries<MapFragmentMode> entries = EnumEntriesKt.enumEntries(values());
}
