/*
 * Hosts a nested navigation graph for account security whose opening destination comes from the
 * view model's state. The view state is collected as Compose state. A fresh nav controller is
 * created, exposed to descendants through LocalNavController, and handed to a NavHost that
 * registers four destinations.
 */
package accountsecurity.screen

import account.phone.confirm.PhoneConfirmationNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compose.LocalNavController
import app.compose.modifiers.screenPaddings
import app.security.notsupported.SecurityNotSupportedNavigation
import app.verifycode.VerifyCodeNavigation
import com.seldafen.requ.features.account.security.AccountSecurityViewModel
import galralia.ui.VerifyCodeViewActionRoute

@Composable
fun AccountSecurityScreen(
  model: AccountSecurityViewModel = viewModel(),
) {
  val state = model.viewState.collectAsState()
  val navigation = rememberNavController()
  // Any destination content that reads LocalNavController gets this nested controller.
  CompositionLocalProvider(LocalNavController provides navigation) {
    // The start route must match one of the destinations registered below.
    NavHost(
      navController = navigation,
      startDestination = state.value.startDestination.route,
      modifier = Modifier.screenPaddings(true, true)
    ) {
      // Only these first two registrations receive startArgument; the verify-code destinations get
      // none.
      SecurityNotSupportedNavigation.addRoute(this, state.value.startArgument)
      PhoneConfirmationNavigation.addDestination(this, state.value.startArgument)
      VerifyCodeNavigation.registerDestination(this)
      VerifyCodeViewActionRoute.registerDestination(graph = this)
    }
  }
}
