/*
 * Service-unavailable screen contract, which supplies the message text to show.
 */
package sk.rentano.slovenskaposta.screens.serviceUnavailable.fragments.serviceUnavailable;

import app.base.BaseView;

public interface ServiceUnavailableView extends BaseView {
    String getMessage();
}
