/*
 * Hosts the initial survey screen. It shows either a progress or retry placeholder, or a column
 * with a top bar above a nested navigation graph of survey questions and notification settings.
 * The view model's state is collected once here and handed down as a State object, so each child
 * reads its current value itself. Back presses, top bar clicks and retry all call back into the
 * view model, and its timers start on resume and stop on pause. A modal progress overlay follows
 * the sending flag, and the screen reports itself drawn once loading has finished.
 */
package com.seldafen.requ.features.survey.initial

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.seldafen.requ.features.notification.settings.NotificationSettingsNavigation
import com.seldafen.requ.features.survey.initial.InitialSurveyHostSharedStateHolder.InitialSurveyHostState
import app.compose2.ModalProgressEffect
import app.compose2.titleTopBar
import app.compose2.progressTopBar
import app.navigation.Destination.InitialSurveyDestination
import app.compose.LifecycleEffect as OnLifecycleEffect
import app.compose.modifiers.screenPaddings
import app.compose.LocalNavController
import app.survey.initial.QuestionIdArgs
import retry.ProgressRetryContent
import app.theme.AppDimens

@Composable
fun InitialSurveyHostScreen(model: InitialSurveyHostViewModel = hiltViewModel()) {
    val viewState = model.viewState.collectAsState()

    // The controller is remembered across recompositions and provided through LocalNavController,
    // so NavigationContent builds its NavHost on this same instance.
    val navController = rememberNavController()
    CompositionLocalProvider(LocalNavController provides navController) {
        // System back goes to the view model instead of the default back action, so the view model
        // decides whether to return to an earlier question.
        BackHandler { model.onBackClick() }
        InitialSurveyHostViewActionEffect(viewModel = model)
        OnLifecycleEffect(onResume = model::startTimers, onPause = model::stopTimers)
        ProgressEffect(state = viewState)

        Box(
            modifier = Modifier.screenPaddings(handleStatusBar = true, includeNavigationBarPadding = true),
            contentAlignment = Alignment.Center
        ) {
            when {
                // Loading and retry take priority: while either flag is set, the top bar and the
                // navigation graph are not composed at all.
                viewState.value.isInProgress || viewState.value.showRetry -> ProgressRetryContent(
                    isInProgress = viewState.value.isInProgress,
                    showRetry = viewState.value.showRetry,
                    onRetry = model::onRetry,
                )
                else -> InitialSurveyHostContent(
                    state = viewState,
                    onBackClick = model::onBackClick,
                    onNextClick = model::onNextClick,
                ) {
                    NavigationContent(state = viewState)
                }
            }
        }
    }
    // Drawing is reported only once isInProgress turns false, so the loading placeholder never
    // counts as the first drawn content.
    ReportDrawnWhen { !viewState.value.isInProgress }
}

@Composable
private fun ProgressEffect(state: State<InitialSurveyHostState>) {
    // The overlay depends on isSendingResponse rather than isInProgress, so the question content
    // stays composed underneath while a response is being sent.
    ModalProgressEffect(visible = state.value.isSendingResponse, tag = "initial_survey")
}

@Composable
private fun InitialSurveyHostContent(
    state: State<InitialSurveyHostState>,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column {
        TopBar(state = state, onBackClick = onBackClick, onNextClick = onNextClick)
        content()
    }
}

@Suppress("LongMethod")
@Composable
private fun TopBar(
    state: State<InitialSurveyHostState>,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    val currentProgress = state.value.progressIndicatorValue
    val isRetry = state.value.showRetry
    val focusManager = LocalFocusManager.current

    val modifier: Modifier = Modifier
        .testTag("initialSurvey:topBar")
        .padding(
            start = AppDimens.space16,
            top = AppDimens.space16,
            end = AppDimens.space16
        )

    // With showProgressIndicator the bar has both back and next, and next is hidden on the
    // notification settings step. Otherwise the title bar has back only. In both bars, back is
    // enabled only when isOnLaterQuestion is true, and focus moves forward after each click's
    // callback.
    when {
        state.value.showProgressIndicator -> progressTopBar(
            modifier = modifier,
            progress = currentProgress,
            backEnabled = state.value.isOnLaterQuestion,
            nextVisible = !state.value.isNotificationSettings,
            onBackClick = {
                onBackClick()
                focusManager.moveFocus(FocusDirection.Next)
            },
            onNextClick = {
                onNextClick()
                focusManager.moveFocus(FocusDirection.Next)
            }
        )
        else -> {
            titleTopBar(
                modifier = modifier,
                title = if (isRetry) "" else state.value.currentQuestion?.questionText.orEmpty(),
                backEnabled = state.value.isOnLaterQuestion,
                onBackClick = {
                    onBackClick()
                    focusManager.moveFocus(FocusDirection.Next)
                }
            )
        }
    }
}

@Composable
private fun NavigationContent(state: State<InitialSurveyHostState>) {
    val navController = LocalNavController.current
    NavHost(
        modifier = Modifier,
        navController = navController,
        startDestination = InitialSurveyDestination.route,
    ) {
        // The current question id is read from state when the graph is built. Notification
        // settings is added with canGoBack set to false.
        QuestionIdArgs.addQuestionIdArgument(this, state.value.currentQuestionId)
        NotificationSettingsNavigation.addToGraph(this, canGoBack = false)
    }
}
