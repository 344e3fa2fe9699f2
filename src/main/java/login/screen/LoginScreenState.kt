package login.screen

import app.compose.state.FeedbackType
import com.seldafen.base.account.Account
import com.seldafen.base.account.login.LoginScreenType
import com.seldafen.base.app.StringResource

/**
 * The login screen's state. The email step is the screen with the email field unfocused: back
 * then leaves the screen, while with the field focused it only drops the focus.
 */
data class LoginScreenState(
    val loginScreenType: LoginScreenType,
    val account: Account = Account.LoggedOut(),
    val email: String = "",
    val inProgress: Boolean = false,
    val emailFocused: Boolean = false,
    val emailFeedback: FeedbackType = FeedbackType.None,
    val alertStringId: StringResource? = null,
) {
    val isEmailStep: Boolean get() = !emailFocused
}
