/*
 * Turns the My profile view model's actions into navigation: routes inside the app's nav graph,
 * separate activities, a handoff to the home view model for back, or a location permission
 * request. The permission launcher is registered on every composition, and its result goes
 * straight back to model.onLocationPermissionResult. Any action that arrives while no activity can
 * be found from the context is dropped.
 */
package profile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.logging.LocalHomeViewModel
import app.logging2.findActivity
import app.navigation.Destination
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.requ.features.enter_code.EnterCodeActivity
import com.seldafen.requ.features.help.LegacyHelpActivity
import com.seldafen.requ.features.home.my_profile.MyProfileAction
import com.seldafen.requ.features.home.my_profile.MyProfileViewModel
import com.seldafen.requ.features.notification.settings.NotificationSettingsNavigation
import com.seldafen.requ.features.profile.ProfileActivity
import com.seldafen.requ.features.user_delete.DeleteAccountActivity

/** Carries out the actions of the My profile tab. */
@Composable
fun MyProfileEffects(model: MyProfileViewModel) {
    val activity = LocalContext.current.findActivity()
    val navController = LocalNavController.current
    val homeViewModel = LocalHomeViewModel.current
    // rememberLauncherForActivityResult must be called before observeActions uses the launcher,
    // and on every composition.
    val locationPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        model::onLocationPermissionResult,
    )
    // Only the RequestLocationPermission branch needs the launcher. All the other branches use the
    // activity, the nav controller or the home view model.
    model.observeActions { action ->
        if (activity == null) return@observeActions
        when (action) {
            // Back is handed to the home view model, which owns the tab navigation.
            MyProfileAction.GoBack -> homeViewModel.onTabBackClick()
            MyProfileAction.GoToHelp -> Destination.AppDestination.Help.navigateWithArgs(navController)
            MyProfileAction.GoToLegacyHelp -> LegacyHelpActivity.start(activity)
            MyProfileAction.GoToProfileDetails -> ProfileActivity.start(activity)
            MyProfileAction.GoToEnterReferralCode -> EnterCodeActivity.start(activity)
            MyProfileAction.GoToDeleteAccount -> DeleteAccountActivity.start(activity)
            // The HomeProfile origin tells the notification settings screen where it was opened
            // from.
            MyProfileAction.GoToNotifications -> Destination.AppDestination.NotificationSettings.navigate(
                navController, NotificationSettingsNavigation.Origin.HomeProfile
            )
            MyProfileAction.RequestLocationPermission -> locationPermission.launch(PermissionState.Type.LocationFine.reference)
        }
    }
}
