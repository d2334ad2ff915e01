package onboarding

/**
 * Handler of the onboarding pager pages; the pages only display, so it has no members.
 */
interface OnboardingPagerHandler
