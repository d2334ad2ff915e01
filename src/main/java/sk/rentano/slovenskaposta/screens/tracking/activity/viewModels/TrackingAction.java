package sk.rentano.slovenskaposta.screens.tracking.activity.viewModels;

/**
 * Posted through getTrackingActionLiveData() of both the email and the phone number views.
 */
public enum TrackingAction {
    CLICK,
    CLEAR;
}
