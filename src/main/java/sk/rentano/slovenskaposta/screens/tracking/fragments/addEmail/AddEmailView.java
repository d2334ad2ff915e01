/*
 * Email step of tracking: it posts TrackingAction values through LiveData and shows, validates,
 * submits or hides the email input. It can also show an email error, and it reads or sets the
 * TrackingActivity state.
 */
package sk.rentano.slovenskaposta.screens.tracking.fragments.addEmail;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.tracking.activity.TrackingActivity;
import sk.rentano.slovenskaposta.screens.tracking.activity.viewModels.TrackingAction;

public interface AddEmailView extends BaseView {
    MutableLiveData<TrackingAction> getTrackingActionLiveData();

    void hideEmail();
    void submitEmail();

    void showEmailInput();

    void validateEmail();

    void showEmailError();

    TrackingActivity.STATE getState();

    void setState(TrackingActivity.STATE state);
}
