/*
 * Request outcome signal whose only value reports a failed request.
 */
package sk.rentano.slovenskaposta.screens.takeTicket.activity.viewModels;

public enum RequestAction {
    REQUEST_FAILED;
}
