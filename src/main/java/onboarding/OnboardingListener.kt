package onboarding

/**
 * Told when the onboarding page asks to close the onboarding.
 */
interface OnboardingListener {

    /**
     * [showAgain] false asks that the onboarding is not shown at the next start.
     */
    fun closeOnboarding(showAgain: Boolean)
}
