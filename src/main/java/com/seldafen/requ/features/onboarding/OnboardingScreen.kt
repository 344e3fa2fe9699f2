/*
 * Builds a navigation host whose controller runs on a bottom sheet navigator inside a
 * BottomSheetLayout, so destinations meant for the sheet can open in it. The entry point, the
 * login graph, email confirmation and the document destinations all go into one graph. The view
 * model's current state supplies both the start route and the email given to the confirmation
 * step.
 */
package com.seldafen.requ.features.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.LocalNavController
import app.compose2.BottomSheetLayout
import app.compose.state.BottomSheetState
import app.compose.state.rememberBottomSheetNavigator
import app.compose.state.rememberBottomSheetState
import app.navigation.Destination.AuthDestination
import app.onboarding.emailconfirmation.EmailConfirmationNavigation
import app.theme.AppFonts
import app.theme.AppTheme
import document.screen.ReadDocumentNavigation
import entrypoint.EntryPointScreen
import login.screen.LoginNavGraph

/**
 * The onboarding flow's host: entry point, login and email confirmation, with the documents in a
 * bottom sheet. It starts on the step that OnboardingViewModel chose.
 */
@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel = hiltViewModel()) = AppTheme {
    val state = viewModel.currentValue
    // Starts hidden. The same sheet state drives the navigator and is also passed to the document
    // destinations.
    val sheetState = rememberBottomSheetState(initialValue = BottomSheetState.BottomSheetValue.Hidden)
    val bottomSheetNavigator = rememberBottomSheetNavigator(sheetState)
    val navController = rememberNavController(bottomSheetNavigator)
    // Provided through LocalNavController, so screens inside the graph can navigate without being
    // handed the controller.
    CompositionLocalProvider(LocalNavController provides navController) {
        BottomSheetLayout(navigator = bottomSheetNavigator, textStyle = AppFonts.body) {
            NavHost(navController = navController, startDestination = state.step.destination.route) {
                composable(AuthDestination.EntryPoint.route) { EntryPointScreen() }
                LoginNavGraph.loginGraph(this)
                // The confirmation destination is built with the email from the current state.
                EmailConfirmationNavigation.addDestination(this, state.email)
                ReadDocumentNavigation.addToGraph(this, sheetState)
            }
        }
    }
}
