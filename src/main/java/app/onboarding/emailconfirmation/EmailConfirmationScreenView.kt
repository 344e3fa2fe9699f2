package app.onboarding.emailconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import login.screen.LoginScreenState

/**
 * The email confirmation content for a login screen state: resend sends the link again,
 * registration goes back to edit the address and continue opens the email app.
 */
@Composable
fun EmailConfirmationScreenView(
    stateMutableState: State<LoginScreenState>,
    onResendCodeClick: () -> Unit,
    onRegistrationClick: () -> Unit,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    val state = remember(stateMutableState) {
        derivedStateOf {
            stateMutableState.value.let {
                EmailConfirmationState(it.loginScreenType, it.email, it.inProgress)
            }
        }
    }
    EmailConfirmationContent(
        state = state,
        onBackClick = onBackClick,
        onResendEmailClick = onResendCodeClick,
        onEditEmailAddressClick = onRegistrationClick,
        onOpenEmailAppClick = onContinueClick,
    )
}
