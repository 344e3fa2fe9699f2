package onboarding

import ui.OnboardingFlow

/**
 * The onboarding host's state: the step the flow starts on and, while an email link is pending,
 * the address it was sent to.
 */
data class OnboardingState(
    val step: OnboardingFlow.Step,
    val email: String?,
)
