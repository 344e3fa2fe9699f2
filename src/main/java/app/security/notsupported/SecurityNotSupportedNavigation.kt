/*
 * Registers the not-supported screen in a navigation graph and navigates to it with a type
 * argument. Before navigating, it writes the target to logcat in debug builds and always to
 * Crashlytics. Logging failures are caught, so they cannot stop the navigation. The route body
 * comes from the shared lambda object.
 */
package app.security.notsupported

import android.util.Log
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger

internal object SecurityNotSupportedNavigation {
    fun addRoute(builder: NavGraphBuilder, typeValue: String?) {
        builder.composable(
            route = Destination.PhoneDestination.NotSupported.route,
            arguments = listOf(
                navArgument("type") {
                    type = NavType.StringType
                    // A default is set only when a value is given. With null, the argument has no
                    // default.
                    typeValue?.let { defaultValue = it }
                }
            ),
            content = SecurityNotSupportedLambdas.routeContent
        )
    }

    fun navigateToNotSupportedRoute(navController: NavHostController, type: String) {
        // replaceAfter replaces everything after the first slash with the type. For example, a
        // route such as "notSupported/{type}" with "ip" becomes "notSupported/ip". A route with no
        // slash comes back unchanged.
        val route = Destination.PhoneDestination.NotSupported.route.replaceAfter("/", type)
        // Release builds log only the route pattern, so the concrete type stays out of the logs.
        val message = "Navigating to: ${if (Constants.isDebug) route else Destination.PhoneDestination.NotSupported.route}"
        val isDebug = Constants.isDebug
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (isDebug) {
                Log.i("SecurityNotSupportedScreen", text)
            }
            Firebase.crashlytics.log("SecurityNotSupportedScreen: $text")
        } catch (e: Throwable) {
            // Logging must never break navigation; fall back to stdout in debug builds
            if (isDebug) {
                println("[SecurityNotSupportedScreen]: $message")
            }
        }
        // Runs after logging, whether or not logging threw.
        navController.navigate(route)
    }
}
