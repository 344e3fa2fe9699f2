/*
 * Registers the phone number confirmation screen in a navigation graph and reads its country code
 * back from saved state. addDestination declares a string argument named "countryCode", and
 * getCountryCode reads the same key, so the two names must match.
 */
package account.phone.confirm

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination

internal object PhoneConfirmationNavigation {
  fun getCountryCode(savedStateHandle: SavedStateHandle): String {
    // If the key is missing or holds null, the result falls back to an empty string.
    return savedStateHandle["countryCode"] ?: ""
  }

  fun addDestination(builder: NavGraphBuilder, countryCode: String?) {
    builder.composable(
      route = Destination.PhoneDestination.PhoneNumberConfirmation.route,
      arguments =
        listOf(
          navArgument("countryCode") {
            type = NavType.StringType
            // A default is declared only when the caller passes a code. With null, the argument
            // has no default.
            if (countryCode != null) {
              defaultValue = countryCode
            }
          }
        ),
      content = PhoneConfirmationSingletons.`lambda-1`,
    )
  }
}
