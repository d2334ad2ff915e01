package sk.rentano.slovenskaposta.screens.serviceUnavailable.fragments.serviceUnavailable;

import base.BaseView;

public interface ServiceUnavailableView extends BaseView {
    /**
     * Returns the message text this screen holds.
     */
    String getMessage();
}
