package sk.rentano.slovenskaposta.screens.main;

import kotlin.enums.a_2;

/**
 * NOTHING lets a holder carry a non-null value besides INCOMING and SENT.
 */
public enum ShipmentsRefreshState {
    INCOMING,
    SENT,
    NOTHING;

    private static final t3.a_2 entries = a_2.a(values());
}
