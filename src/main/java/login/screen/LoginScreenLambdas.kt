/*
 * Holds the login screen's composable lambdas as values. One is a navigation route entry that
 * renders ShowLoginScreen, and one is a header row with the launcher foreground image beside the
 * logo text. The other two are previews of ShowLoginContent. Each preview builds a
 * LoginScreenState, keeps it in remembered mutable state and passes no-op callbacks. The previews
 * differ only in the screen type and account they start from.
 */
package login.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors
import com.seldafen.base.account.Account
import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.account.login.LoginScreenType
import com.seldafen.requ.R

internal object LoginScreenLambdas {
    /**
     * The NavBackStackEntry parameter is required by the composable route signature, but it is not
     * passed on to ShowLoginScreen.
     */
    val loginScreenRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ShowLoginScreen()
    }

    val loginScreenContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .background(appColors().windowBackground)
                .padding(AppDimens.space16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the image as decorative for accessibility services,
            // so they read only the text beside it.
            Image(
                painter = painterResource(id = R.drawable.ic_seldafen_launcher_colour_foreground),
                contentDescription = null,
            )
            // The gap is the same 16 spacing unit as the row padding.
            Spacer(modifier = Modifier.width(AppDimens.space16))
            Text(
                text = stringResource(
                    id = R.string.logo_text,
                ),
                color = appColors().text.headerText,
                style = AppFonts.body,
            )
        }
    }

    val logInPreviewLambda: @Composable () -> Unit = {
        val state = remember {
            // remember keeps one MutableState across recompositions of the preview; without it
            // each recomposition would build a fresh LoginScreenState.
            mutableStateOf(
                value = LoginScreenState(
                    loginScreenType = LoginScreenType.LogIn,
                    account = Account.LoggedOut(
                        email = "user@mail.example",
                        loginMethod = LoginMethod.Google,
                    ),
                    email = "user@mail.example",
                ),
            )
        }

        ShowLoginContent(
            state = state,
            onBackClick = {},
            onEmailTextChange = {},
            onEmailFocusChange = {},
            onContinueClick = {},
            onContinueWithGoogleClick = {},
        )
    }

    /**
     * Create-account preview starts from an empty logged-out account.
     */
    val createAccountPreviewLambda: @Composable () -> Unit = {
        val state = remember {
            // Unlike the log-in preview, this account gets no email or login method arguments,
            // while the screen's email field is still prefilled.
            mutableStateOf(
                value = LoginScreenState(
                    loginScreenType = LoginScreenType.CreateAccount,
                    account = Account.LoggedOut(),
                    email = "user@mail.example",
                ),
            )
        }

        ShowLoginContent(
            state = state,
            onBackClick = {},
            onEmailTextChange = {},
            onEmailFocusChange = {},
            onContinueClick = {},
            onContinueWithGoogleClick = {},
        )
    }
}
