/*
 * Turns login view model actions into UI work: navigation in the auth graph, starting other
 * activities, alerts, clearing focus, scheduling a device sync worker and Google sign-in. The
 * Google sign-in client is built in a launched effect and kept in remembered state. Its sign-in
 * intent goes through an activity result launcher whose result is passed to
 * onLoginWithGoogleIdResult. A SignInWithGoogle action that arrives before the client exists does
 * nothing.
 */
package com.seldafen.requ.features.onboarding.login

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.seldafen.base.config.device.SyncDeviceWorker
import com.seldafen.requ.R
import com.seldafen.requ.features.account.security.AccountSecurityActivity
import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity
import app.navigation.Destination
import app.compose.LocalNavController
import app.compose.navigateToRoot
import app.logging2.findFragmentActivity
import app.logging2.ErrorDisplayUtils.getMessage
import app.logging2.ErrorDisplayUtils.showAlert

@Composable
fun LoginViewActionEffect(viewModel: LoginViewModel) {
    // Filled in once the Google sign-in client has been created
    var client by remember { mutableStateOf<GoogleSignInClient?>(null) }

    val navController = LocalNavController.current
    // The callback stores the built client in remembered state, so SignInWithGoogle actions
    // handled after that read a non-null client.
    GoogleSignInClientEffect { client = it }
    // The launcher is registered during composition rather than inside the action handler. Every
    // result, whatever its result code, is passed straight to the view model.
    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { viewModel.onLoginWithGoogleIdResult(it) },
        )
    val focusManager = LocalFocusManager.current
    val activity = LocalContext.current.findFragmentActivity()
    viewModel.observeActions {
        if (activity == null) return@observeActions
        when (it) {
            LoginViewAction.GoBack -> {
                navController.navigateToRoot(activity, Destination.AuthDestination.EntryPoint.route)
            }

            LoginViewAction.CloseApp -> {
                activity.finish()
            }

            LoginViewAction.SignInWithGoogle -> {
                launchSignInIntent(launcher, client)
            }

            LoginViewAction.ClearFocus -> {
                focusManager.clearFocus()
            }

            is LoginViewAction.GoToEmailConfirmation -> {
                Destination.AuthDestination.EmailConfirmation.navigateWithArgs(navController, it.email)
            }

            is LoginViewAction.GoToAccountSecurity -> {
                AccountSecurityActivity.start(activity, it.securityStatus)
            }

            LoginViewAction.GoToHome -> {
                HomeActivity.start(activity)
            }

            is LoginViewAction.ShowAlert -> {
                showAlert(activity, getMessage(activity, it.res), it.type)
            }

            is LoginViewAction.SyncDevice -> {
                SyncDeviceWorker.schedule(activity, true)
            }

            LoginViewAction.GoToInitialSurvey -> {
                InitialSurveyHostActivity.start(activity)
            }
        }
    }
}

// Builds the Google sign-in client once and hands it to onClientCreated
@Composable
private fun GoogleSignInClientEffect(onClientCreated: (GoogleSignInClient) -> Unit) {
    val activity = LocalContext.current.findFragmentActivity()
    // Keyed on Unit, so the client is built once when the effect enters composition, not on each
    // recomposition. If no fragment activity is found at that point, the client is never built and
    // Google sign-in stays inactive.
    LaunchedEffect(Unit) {
        if (activity == null) return@LaunchedEffect
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        onClientCreated(GoogleSignIn.getClient(activity, gso))
    }
}

/**
 * Reads the client as it is when the action arrives. A null client skips the launch with no
 * message to the user; otherwise the client's sign-in intent is launched for a result.
 */
private fun launchSignInIntent(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    client: GoogleSignInClient?,
) {
    if (client != null) {
        val signInIntent = client.signInIntent
        launcher.launch(signInIntent)
    }
}
