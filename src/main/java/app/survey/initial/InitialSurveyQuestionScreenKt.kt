/*
 * Draws one initial-survey question screen. It reads view state from a question view model and
 * sends answer, text and location-detection events back to it. Back, next and skip go to a host
 * view model that is looked up with the activity as its owner, so every composable using that
 * owner gets the same instance. The screen passes the `State` object down rather than its value,
 * so each child reads `.value` itself when it draws.
 */
package app.survey.initial

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.app.permission.permissionStateFor
import com.seldafen.base.survey.question.SurveyQuestionMediaType
import com.seldafen.requ.R
import com.seldafen.requ.features.survey.initial.InitialSurveyHostViewModel
import com.seldafen.requ.features.survey.initial.question.InitialSurveyQuestionViewModel
import com.seldafen.requ.features.survey.initial.question.InitialSurveyQuestionViewActionEffect
import app.compose.modifiers.buttonBottomPadding
import app.compose.isLargeScale
import app.compose.withLowerScale
import androidx.activity.ComponentActivity
import app.compose2.largePrimaryButton as LargePrimaryButton
import app.compose2.APDefaultGhostButton as DefaultGhostButton
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors
import app.survey.ui.SurveyQuestionContent
import app.logging2.findActivity
import androidx.compose.material3.Text

/**
 * Tags that UI tests use to find the title, the skip button and the continue button.
 */
private object InitialSurveyQuestionTestTags {
    const val Continue = "initialSurvey:continueButton"
    const val Skip = "initialSurvey:skipButton"
    const val Title = "initialSurvey:title"
}

/**
 * The host view model's store owner is the activity that `findActivity` returns, cast to
 * `ComponentActivity`, so the host outlives this destination. The question view model comes from
 * Hilt for the current navigation entry.
 */
@Composable
internal fun InitialSurveyQuestionScreen(
    hostViewModel: InitialSurveyHostViewModel = viewModel(viewModelStoreOwner = LocalContext.current.findActivity() as ComponentActivity),
    viewModel: InitialSurveyQuestionViewModel = hiltViewModel(),
) {
    val state = viewModel.viewState.collectAsState()
    val context = LocalContext.current
    // This can be null. The location-detection click below then does nothing.
    val activity = context.findActivity()

    // A system back press goes to the host view model instead of the default back behaviour.
    BackHandler(onBack = hostViewModel::onBackClick)

    // Passes the question view model and the host's next handler to this effect, so the view model
    // can also trigger a move to the next screen, not only the button.
    InitialSurveyQuestionViewActionEffect(
        viewModel = viewModel,
        onGoToNextScreen = hostViewModel::onNextClick,
    )

    InitialSurveyQuestionScreenContent(
        state = state,
        onNextClick = hostViewModel::onNextClick,
        onSkipClick = hostViewModel::onSkipClick,
        onDetectAutomaticallyClick = {
            if (activity != null) {
                // The fine-location permission state is read when the user clicks, so the view
                // model sees the current grant and not one captured at composition.
                viewModel.onDetectAutomaticallyClick(activity.permissionStateFor(PermissionState.Type.LocationFine))
            }
        },
        onAnswerChoiceClick = viewModel::onAnswerChoiceClick,
        onAnswerTextChange = viewModel::onAnswerTextChange,
    )
}

@Composable
private fun InitialSurveyQuestionScreenContent(
    state: State<InitialSurveyQuestionViewState>,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
    onDetectAutomaticallyClick: () -> Unit,
    onAnswerChoiceClick: (String) -> Unit,
    onAnswerTextChange: (String) -> Unit,
) {
    // Only start, top and end padding are set here. The bottom gap comes from
    // `buttonBottomPadding` on the action button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = AppDimens.space16, top = AppDimens.space16, end = AppDimens.space16),
    ) {
        SurveyTitle(state = state)
        // A weighted gap goes above the question content for every media type except `NoChoice`.
        // `NoChoice` content gets no gap between it and the title.
        if (state.value.mediaType != SurveyQuestionMediaType.NoChoice) {
            Spacer(Modifier.weight(1f))
        }
        // When showRetry is true, only the title and spacer are drawn. Question content and both
        // buttons are left out.
        if (state.value.showRetry) {
            return@Column
        }

        SurveyQuestionContent(
            viewState = state,
            onSurveyQuestionAnswerChoiceClick = onAnswerChoiceClick,
            onSurveyQuestionAnswerTextChange = onAnswerTextChange,
            onDetectAutomaticallyClick = onDetectAutomaticallyClick,
        )

        // This weighted gap sits between the content and the buttons and is added even for
        // `NoChoice`.
        Spacer(Modifier.weight(1f))

        SkipButton(
            state = state,
            onClick = onSkipClick,
        )

        ActionButton(state = state, onClick = onNextClick)
    }
}

/**
 * The continue button is enabled only when `isAnswered` is true. Haptic feedback runs after the
 * click callback has returned.
 */
@Composable
private fun ActionButton(state: State<InitialSurveyQuestionViewState>, onClick: () -> Unit) {
    val hapticFeedback = LocalHapticFeedback.current

    LargePrimaryButton(
        text = state.value.actionButtonText,
        enabled = state.value.isAnswered,
        modifier = Modifier
            .padding(top = if (state.value.showSkipButton) AppDimens.space4 else AppDimens.space24)
            .buttonBottomPadding()
            .fillMaxWidth()
            .testTag(InitialSurveyQuestionTestTags.Continue),
        onClick = {
            onClick()
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        },
    )
}

@Composable
private fun SkipButton(state: State<InitialSurveyQuestionViewState>, onClick: () -> Unit) {
    // Composes nothing when the skip button is hidden, so its padding disappears too.
    if (!state.value.showSkipButton) {
        return
    }

    val text = state.value.skipButtonText
    DefaultGhostButton(
        text = text,
        iconRes = R.drawable.ic_arrow_right,
        enabled = true,
        onClick = onClick,
        modifier = Modifier
            // Smaller top spacing on small screens
            .padding(
                top = if (LocalDensity.current.isLargeScale) AppDimens.space16 else AppDimens.space24,
                bottom = AppDimens.space12,
            )
            .fillMaxWidth()
            .testTag(InitialSurveyQuestionTestTags.Skip),
    )
}

@Composable
private fun SurveyTitle(state: State<InitialSurveyQuestionViewState>) {
    // No title is drawn for notification-settings questions or when the title is empty. Nothing
    // takes its place.
    if (state.value.isNotificationSettings || state.value.title.isEmpty()) {
        return
    }

    // On the location-success splash, a fixed string resource replaces the question's own title.
    val text = if (state.value.isLocationSuccessSplash) stringResource(2131952129) else state.value.title
    val style = AppFonts.title.withLowerScale

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(InitialSurveyQuestionTestTags.Title),
        text = text,
        color = appColors().text.headerText,
        textAlign = TextAlign.Center,
        style = style,
    )
}
