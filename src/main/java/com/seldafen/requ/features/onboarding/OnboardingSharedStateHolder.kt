package com.seldafen.requ.features.onboarding

import com.seldafen.base.account.login.LoginScreenType
import app.state.SharedStateHolder

/**
 * Shares onboarding state across screens, holding which login screen variant to show, starting at
 * LogIn. withConsumed lets the base holder mark a state consumed through a copy.
 */
class OnboardingSharedStateHolder : SharedStateHolder<OnboardingSharedStateHolder.State>(
    initialState = OnboardingSharedStateHolder.State(loginScreenType = LoginScreenType.LogIn),
    tag = "OnboardingSharedStateHolder"
) {
    data class State(
        val loginScreenType: LoginScreenType,
        override val consumed: Boolean = false,
    ) : SharedStateHolder.State() {
        override fun withConsumed(consumed: Boolean) = copy(consumed = consumed)
    }
}
