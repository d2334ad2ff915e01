/*
 * Phone number step of tracking, declaring the same members as AddEmailView: a TrackingAction
 * LiveData, calls to show, validate, submit, hide and flag errors on the input, and a getter and
 * setter for the TrackingActivity state.
 */
package sk.rentano.slovenskaposta.screens.tracking.fragments.addPhoneNumber;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.tracking.activity.TrackingActivity;
import sk.rentano.slovenskaposta.screens.tracking.activity.viewModels.TrackingAction;

public interface AddPhoneNumberView extends BaseView {
    MutableLiveData<TrackingAction> getTrackingActionLiveData();

    void hideEmail();
    void submitEmail();

    void showEmailInput();

    void validateEmail();

    void showEmailError();

    TrackingActivity.STATE getState();

    void setState(TrackingActivity.STATE state);
}
