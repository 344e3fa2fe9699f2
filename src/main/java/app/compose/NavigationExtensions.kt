package app.compose

import android.app.Activity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.navOptions

val LocalNavController: ProvidableCompositionLocal<NavHostController> = staticCompositionLocalOf { error("Not provided") }
val LocalBackStackEntry: ProvidableCompositionLocal<NavHostController> = staticCompositionLocalOf { error("Not provided") }


/**
 * Finishes the activity if the controller cannot go back any further.
 *
 * @param activity Activity to finish if no back stack exists
 */
fun NavHostController.finishIfNoBackStack(activity: Activity) {
  if (!this.popBackStack()) {
    activity.finish()
  }
}



fun NavHostController.navigateToRoot(activity: Activity, route: String) {
  // Read before popping, since the pop changes currentDestination.
  val currentDestination = this.currentDestination?.route
  // Pops back to the route if it is already on the back stack
  val navigated = this.popBackStack(route, false)
  // The current-route check must come first: popping to the route already on top pops nothing and
  // returns false, so it would otherwise navigate again.
  when {
// If we're already on the root destination, finish activity
    currentDestination == route -> activity.finish()

// Navigate to root if we haven't already
    !navigated -> {
      this.navigate(route, navOptions {
// Clear the whole back stack of the graph
        popUpTo(this@navigateToRoot.graph.id) {
          inclusive = true
        }
      })
    }
  }
}


fun NavHostController.navigateIfNotCurrent(route: String) {
  val currentDestination = this.currentDestination?.route

  // Only navigate if we're not already on this route
  if (currentDestination != route) {
    this.navigate(route) {
      // Clear back stack up to the start destination, saving its state
      popUpTo(this@navigateIfNotCurrent.graph.findStartDestination().id) {
        saveState = true
      }
      launchSingleTop = true
      restoreState = true
    }
  }
}
