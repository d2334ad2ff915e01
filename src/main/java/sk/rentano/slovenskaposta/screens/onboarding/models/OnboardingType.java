/*
 * Onboarding variants, each carrying a version string that its constructor stores in a final
 * field.
 */
package sk.rentano.slovenskaposta.screens.onboarding.models;

public enum OnboardingType {
    ONBOARDING_2_2_0("2.2.0"),
    ONBOARDING_2_3_0("2.3.0");

    private final String versionName;

    OnboardingType(String versionName) {
        this.versionName = versionName;
    }
}
