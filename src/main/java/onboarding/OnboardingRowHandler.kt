package onboarding

/**
 * Handler of the onboarding info rows; the rows only display, so it has no members.
 */
interface OnboardingRowHandler
