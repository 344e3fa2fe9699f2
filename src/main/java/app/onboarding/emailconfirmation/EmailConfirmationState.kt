package app.onboarding.emailconfirmation

import com.seldafen.base.account.login.LoginScreenType

/** The email confirmation screen's state: where the link went and whether sign-in is running. */
data class EmailConfirmationState(
    val loginScreenType: LoginScreenType,
    val email: String,
    val isLoading: Boolean = false,
)
