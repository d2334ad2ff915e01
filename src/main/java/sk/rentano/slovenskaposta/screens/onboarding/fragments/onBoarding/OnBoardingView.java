/*
 * Contract for onboarding navigation: advance to the next screen, or finish onboarding.
 */
package sk.rentano.slovenskaposta.screens.onboarding.fragments.onBoarding;

import app.base.BaseView;

public interface OnBoardingView extends BaseView {

    void openNextScreen();

    void onOnboardingFinished();
}
