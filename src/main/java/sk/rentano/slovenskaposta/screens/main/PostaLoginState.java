package sk.rentano.slovenskaposta.screens.main;

import kotlin.enums.a_2;

/**
 * Declaration order fixes values() and ordinal(), so reordering the constants changes both.
 */
public enum PostaLoginState {
    SHIPMENTS,
    SETTINGS_ACCOUNT;

    private static final t3.a_2 entries = a_2.a(values());
}
