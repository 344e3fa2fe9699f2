/*
 * Holds the composable lambdas for the phone number confirmation screen. The navigation file
 * passes lambda-1 as the destination content, and it shows PhoneNumberConfirmationScreen. lambda-2
 * renders PhoneNumberConfirmationContent on its own, with a fixed sample number and callbacks that
 * do nothing.
 */
package account.phone.confirm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.seldafen.base.Constants
import com.seldafen.base.account.phone.PhoneNumber

public object PhoneConfirmationSingletons {
  /**
   * The NavBackStackEntry parameter is ignored.
   */
  public val `lambda-1`:
    @Composable
    AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ ->
      PhoneNumberConfirmationScreen()
    }

  /**
   * The state is kept in remember, so it survives recomposition. Every callback is empty, so edits
   * and clicks leave the state unchanged.
   */
  public val `lambda-2`: @Composable () -> Unit = {
        ->
    val phoneNumberFieldState =
        remember { mutableStateOf(PhoneConfirmationState(PhoneNumber(Constants.FALLBACK_COUNTRY, "60012345"))) }
    PhoneNumberConfirmationContent(
      state = phoneNumberFieldState,
      onBackClick = {
        },
      onPhoneNumberChange = {
        },
      onPhoneCountryChange = {
        },
      onPhoneNumberFocusChange = {
        },
      onContinueClick = {
        },
    )
  }
}
