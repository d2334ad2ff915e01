package sk.rentano.slovenskaposta.screens.tracking.fragments.tracking;

import app.base.BaseView;

/**
 * Host of the tracking list: opens the choice between adding an e-mail address and a phone number.
 */
public interface TrackingFragmentCallbacks extends BaseView {
    void onNavigateToDetails();
}
