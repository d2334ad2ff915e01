package sk.rentano.slovenskaposta.screens.main.fragments.map.viewModels;

import kotlin.enums.a_2;

/**
 * Shares its simple name with the notifications RefreshState, so imports must pick the package.
 */
public enum RefreshState {
    HIDE_TICKET;

    private static final t3.a_2 entries = a_2.a(values());
}
