/*
 * Signals that choose which part of a form to refresh: address or contact.
 */
package sk.rentano.slovenskaposta.screens.prolong.activity.viewModels;

public enum RefreshData {
    REFRESH_ADDRESS,
    REFRESH_CONTACT;
}
