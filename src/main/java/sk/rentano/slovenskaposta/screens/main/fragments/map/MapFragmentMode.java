package sk.rentano.slovenskaposta.screens.main.fragments.map;

import kotlin.enums.a_2;

/**
 * values() and ordinal() follow declaration order, so reordering these modes changes both.
 */
public enum MapFragmentMode {
    NORMAL,
    SELECTION,
    SHOW;

    private static final t3.a_2 entries = a_2.a(values());
}
