package sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.viewModels;

import kotlin.enums.a_2;

/**
 * Single constant, so a set value carries only the fact that it was set.
 */
public enum Refresh {
    REFRESH;

    private static final t3.a_2 entries = a_2.a(values());
}
