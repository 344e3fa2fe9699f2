package galralia.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination

/**
 * The resend route that the verify-code screen opens with its phone number; its arguments are the
 * keys that VerifyCodeNavigation.readPhoneNumber reads back.
 */
internal object VerifyCodeViewActionRoute {
    fun registerDestination(graph: NavGraphBuilder) {
        graph.composable(
            route = Destination.PhoneDestination.GalraLia.route,
            arguments = listOf(
                navArgument("phoneCode") { type = NavType.StringType },
                navArgument("phoneNumber") { type = NavType.StringType },
                navArgument("countryCode") { type = NavType.StringType },
            ),
        ) { GalraLiaScreen() }
    }
}
