/*
 * Holds the composable lambdas that show the email confirmation screen in the navigation graph and
 * in previews. screenContent ignores the back stack entry and renders the screen. previewContent
 * renders the view with a fixed log-in state and callbacks that do nothing.
 */
package app.onboarding.emailconfirmation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.seldafen.base.account.login.LoginScreenType
import login.screen.LoginScreenState

object EmailConfirmationSingletons {
    val screenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        EmailConfirmationScreen()
    }

    val previewContent: @Composable () -> Unit = {
        val loginScreenState = remember {
            // remember keeps one mutable state across recompositions of the preview, so a change
            // to it is not lost on the next recomposition.
            mutableStateOf(LoginScreenState(LoginScreenType.LogIn, email = "user@mail.example"))
        }
        EmailConfirmationScreenView(
            stateMutableState = loginScreenState,
            onResendCodeClick = { },
            onRegistrationClick = { },
            onBackClick = { },
            onContinueClick = { },
        )
    }
}
