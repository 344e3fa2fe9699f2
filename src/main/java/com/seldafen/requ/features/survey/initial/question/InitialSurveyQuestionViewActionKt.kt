/*
 * Runs the survey question view model's one-off actions against the hosting activity. The view
 * model emits an action, this effect either starts the location permission request or shows an
 * alert, and the permission result goes back to the view model, which closes the loop.
 */
package com.seldafen.requ.features.survey.initial.question

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.logging2.ErrorDisplayUtils
import app.logging2.findFragmentActivity
import app.navigation.PermissionRequestLauncher as rememberPermissionRequestLauncher
import com.seldafen.base.app.permission.PermissionState

@Composable
fun InitialSurveyQuestionViewActionEffect(
    viewModel: InitialSurveyQuestionViewModel,
    onGoToNextScreen: () -> Unit,
) {
    val activity = LocalContext.current.findFragmentActivity()

    // The grant result goes straight back to the view model, so it decides what follows a
    // permission answer.
    val permissionRequest = rememberPermissionRequestLauncher { isGranted ->
        viewModel.onLocationPermissionResult(isGranted)
    }

    viewModel.observeActions { action ->

        activity?.let {
            // Actions are handled only when a FragmentActivity was found; otherwise each action is
            // dropped with no fallback.
            when (action) {
                is InitialSurveyQuestionViewAction.RequestLocationPermission -> {
                    permissionRequest.launch(
                        PermissionState.Type.LocationFine.reference
                    )
                }

                is InitialSurveyQuestionViewAction.ShowAlert -> {
                    // The resource is turned into text using the activity as context before the
                    // alert is shown.
                    ErrorDisplayUtils.showAlert(
                        activity = it,
                        text = ErrorDisplayUtils.getMessage(
                            context = it,
                            res = action.res
                        ),
                        type = action.type
                    )
                }
            }
        }

    }
}
