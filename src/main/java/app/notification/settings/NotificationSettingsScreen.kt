/*
 * Shows the notification settings screen: it collects view state from a view model, draws
 * survey-length toggles and a frequency picker, and sends each user choice back to the view model.
 * NotificationSettingsScreen collects the state once and passes the same State object down, so
 * each child composable reads state.value where it uses it. The continue button first finds the
 * host activity and reads the notification permission state, then hands that to onContinueClick.
 * Back handling, view-model action effects, a start/stop timer pair and a modal progress overlay
 * are all attached at the top level. Drawing is reported once the loading-with-error flag clears.
 */
package app.notification.settings

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.app.permission.permissionStateFor
import com.seldafen.base.config.notification.settings.NotificationFrequency
import com.seldafen.requ.R
import com.seldafen.requ.features.notification.settings.NotificationSettingsViewModel
import com.seldafen.requ.features.notification.settings.NotificationSettingsViewState
import com.seldafen.requ.features.notification.settings.NotificationSettingsViewActionEffect
import app.compose2.ModalProgressEffect
import app.compose2.APDivider
import app.compose2.ToggleSwitch
import app.compose2.ErrorContent
import app.compose.LifecycleEffect
import app.compose.RadioButton
import app.compose2.APSmallRadioButton
import app.compose2.defaultPrimaryButton
import androidx.compose.material3.Text
import app.compose.modifiers.shimmerBackground
import app.compose.modifiers.screenPaddings
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.AppFonts
import app.theme.appColors
import app.compose.isLargeScale
import app.compose.withLowerScale
import app.logging2.findActivity
import app.logging2.stringResource

/**
 * Entry composable that wires the view model into the stateless content. It adds no logic of its
 * own beyond the permission lookup on continue.
 */
@Composable
fun NotificationSettingsScreen(
    viewModel: NotificationSettingsViewModel = hiltViewModel(),
    withScreenPaddings: Boolean = false,
) {
    // The State wrapper is passed down instead of its value, so reads of state.value happen inside
    // the child composables rather than here.
    val state = viewModel.viewState.collectAsState()

    // While this screen is composed, the system back gesture goes to onBackClick instead of the
    // default back behaviour.
    BackHandler(onBack = viewModel::onBackClick)

    NotificationSettingsViewActionEffect(viewModel)
    LifecycleEffect(viewModel::startOnboardingTimer, viewModel::stopOnboardingTimer)
    ProgressEffect(state)
    // findActivity can yield null. In that case the continue click below does nothing at all.
    val activity = LocalContext.current.findActivity()
    NotificationSettingsScreenContent(
        withScreenPaddings = withScreenPaddings,
        state = state,
        onShortSurveysClick = viewModel::onShortSurveysClick,
        onLongSurveysClick = viewModel::onLongSurveysClick,
        onNotificationFrequencySelect = viewModel::onNotificationFrequencySelect,
        onRetryClick = viewModel::onRetry,
        onActionClick = {
            activity?.let {
                // The permission state is read when the click happens, so it reflects any grant or
                // denial made since the screen was composed.
                viewModel.onContinueClick(it.permissionStateFor(PermissionState.Type.Notification))
            }
        },
    )
    // The screen counts as fully drawn only once isLoadingWithError is false. It is not reported
    // while that flag stays true.
    ReportDrawnWhen { !state.value.isLoadingWithError }
}

/**
 * Takes plain state and callbacks with no view model, so every action leaves through the lambdas
 * passed in.
 */
@Composable
internal fun NotificationSettingsScreenContent(
    withScreenPaddings: Boolean,
    state: State<NotificationSettingsViewState>,
    onShortSurveysClick: () -> Unit,
    onLongSurveysClick: () -> Unit,
    onNotificationFrequencySelect: (NotificationFrequency) -> Unit,
    onRetryClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // Scrolling is applied before padding, so the padding scrolls with the content. The optional
    // screen paddings are added only when withScreenPaddings is set.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .then(if (withScreenPaddings) Modifier.screenPaddings(true, true) else Modifier)
            .padding(start = AppDimens.space16, top = AppDimens.topSpacing, end = AppDimens.space16),
    ) {
        // Copied into a local because a property read through state.value cannot be smart-cast.
        // The local lets the error branch pass a non-null error.
        val error = state.value.error
        Text(
            text = stringResource(R.string.notification_settings_title),
            style = AppFonts.title.withLowerScale,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppDimens.space24),
            color = appColors().text.headerText,
            textAlign = TextAlign.Center,
        )
        // The settings while there is no error (shimmering while they load), else the error with its
        // retry.
        when {
            // isNoError is checked first, so an error is shown only when that flag is false. If
            // that flag is false and error is null, nothing appears between the title and the
            // button.
            state.value.isNoError -> {
                NotificationSettingsContent(
                    state = state,
                    onShortSurveysClick = onShortSurveysClick,
                    onLongSurveysClick = onLongSurveysClick,
                    onNotificationFrequencySelect = onNotificationFrequencySelect,
                )
            }
            error != null -> {
                // This weight and the one below share the free space equally, so the error block
                // sits between them.
                Spacer(Modifier.weight(1f))
                Box(contentAlignment = Alignment.Center) {
                    ErrorContent(
                        error = error,
                        onActionClick = onRetryClick,
                    )
                }
            }
        }
        // The weights 1 and 0.2 split leftover height. With 120dp free and no error, this spacer
        // gets 100dp and the bottom one gets 20dp. In the error case the weights are 1, 1 and 0.2,
        // so 220dp splits into 100, 100 and 20.
        Spacer(Modifier.weight(1f))
        ActionButton(state, onClick = onActionClick)
        Spacer(Modifier.weight(0.2f))
    }
}

@Composable
private fun ProgressEffect(state: State<NotificationSettingsViewState>) {
    // The overlay is visible while either flag is set. The tag string names this overlay instance.
    ModalProgressEffect(
        visible = state.value.isLoadingWithError || state.value.isSendingResponse,
        tag = "notification_settings",
    )
}

@Composable
private fun NotificationSettingsContent(
    state: State<NotificationSettingsViewState>,
    onShortSurveysClick: () -> Unit,
    onLongSurveysClick: () -> Unit,
    onNotificationFrequencySelect: (NotificationFrequency) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space16),
        horizontalAlignment = Alignment.Start,
    ) {
        // The state is read once here to decide whether the survey section is emitted.
        with(state.value) {
            // The survey length section is skipped entirely when isAnySurveyOrLoading is false; the
            // frequency section is always emitted.
            if (isAnySurveyOrLoading) {
                SurveyLengthSection(state, onShortSurveysClick, onLongSurveysClick)
            }
            NotificationFrequencySection(state, onNotificationFrequencySelect)
        }
    }
}

@Composable
private fun NotificationFrequencySection(
    state: State<NotificationSettingsViewState>,
    onSelect: (NotificationFrequency) -> Unit,
) {
    // Captured during composition because a CompositionLocal cannot be read inside the onClick
    // lambda.
    val hapticFeedback = LocalHapticFeedback.current
    // Section's enabled flag only drives the title's shimmer background, and here it takes
    // isLoading.
    Section(title = stringResource(R.string.notification_settings_frequency), enabled = state.value.isLoading) {
        // One row per frequency in list order. A row is marked selected when it equals
        // selection.frequency, and clicking a row reports that frequency and then fires a haptic
        // tick.
        state.value.notificationFrequencies.forEachIndexed { index, frequency ->
            RadioButton(
                stringResource(frequency.title),
                { Image(painterResource(R.drawable.ic_notification_frequency), contentDescription = null) },
                { APSmallRadioButton(state.value.selection.frequency == frequency, true, false, null) },
                enabled = state.value.isLoading,
                onClick = {
                    onSelect(frequency)
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                },
            )
            // Dividers go between rows, not after the last one. Three frequencies give dividers
            // after indexes 0 and 1, and an empty list gives no rows and no dividers.
            if (index != state.value.notificationFrequencies.size - 1) {
                APDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.space16),
                    isHidden = state.value.isLoading,
                )
            }
        }
    }
}

@Composable
private fun SurveyLengthSection(
    state: State<NotificationSettingsViewState>,
    onShortSurveysClick: () -> Unit,
    onLongSurveysClick: () -> Unit,
) {
    // Read in composition for the same reason as in the frequency section, for use in the
    // short-survey click.
    val hapticFeedback = LocalHapticFeedback.current
    Section(title = stringResource(R.string.notification_settings_suveys_length), enabled = state.value.isLoading) {
        // Each toggle appears only when its own enabled flag is set. With both flags false, the
        // section still shows its title over an empty card.
        if (state.value.shortSurveysEnabled) {
            ToggleSwitch(
                stringResource(R.string.notification_settings_short_surveys_title),
                stringResource(R.string.notification_settings_short_surveys_description),
                { Image(painterResource(R.drawable.ic_short_surveys), contentDescription = null) },
                { ToggleSwitch(state.value.selection.isShortSurveysSelected, null) },
                enabled = state.value.isLoading,
                onClick = {
                    onShortSurveysClick()
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                },
            )
        }
        if (state.value.longSurveysEnabled) {
            // The divider only separates the two items when both are shown
            if (state.value.shortSurveysEnabled) {
                APDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.space16),
                    isHidden = state.value.isLoading,
                )
            }
            ToggleSwitch(
                stringResource(R.string.notification_settings_long_surveys_title),
                stringResource(R.string.notification_settings_long_surveys_description),
                { Image(painterResource(R.drawable.ic_long_surveys), contentDescription = null) },
                { ToggleSwitch(state.value.selection.isLongSurveysSelected, null) },
                enabled = state.value.isLoading,
                onClick = onLongSurveysClick,
            )
        }
    }
}

@Composable
private fun ActionButton(
    state: State<NotificationSettingsViewState>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val hapticFeedback = LocalHapticFeedback.current
    // The button is enabled only while isNoErrorNotLoading holds. The haptic fires after the click
    // callback returns.
    defaultPrimaryButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = if (LocalDensity.current.isLargeScale) AppDimens.space16 else AppDimens.space28,
                bottom = AppDimens.space16,
            ),
        text = stringResource(R.string.notification_settings_send),
        enabled = state.value.isNoErrorNotLoading,
        onClick = {
            onClick()
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        },
    )
}

/**
 * Lays out a title row over a rounded card that hosts the given content.
 */
@Composable
private fun Section(
    title: String,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    Column {
        // The shimmer wraps only the title row, and the title's left inset comes from the outer
        // padding.
        Box(
            modifier = Modifier
                .shimmerBackground(enabled, AppShapes.extraSmallShape, 300)
                .padding(start = AppDimens.space16),
        ) {
            Text(
                title,
                style = AppFonts.label,
                modifier = Modifier.padding(top = AppDimens.space8, end = AppDimens.space16),
                color = appColors().text.subtitleText,
            )
        }
        // The clip comes before the background, so the fill follows the card shape's corners. The
        // clip also trims any content drawn past them.
        Column(
            modifier = Modifier
                .padding(top = AppDimens.space8)
                .clip(AppShapes.cardShape)
                .background(appColors().containerBoxBackground),
        ) {
            // The caller's rows are emitted in order inside this card column, with no spacing
            // added between them.
            content()
        }
    }
}
