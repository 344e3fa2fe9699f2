/*
 * Renders the surveys tab in Compose. SurveysScreen collects the view model's state, routes
 * resume, back and pull-to-refresh events to it, and passes state and click callbacks down to
 * SurveysContent. SurveysContent puts a cashout header above a Box that layers the survey list,
 * the empty view and the verification view, cross-fading them by alpha animations driven by
 * isForbidden, hasData, isReloading and the surveys list. One pull-to-refresh state is shared by
 * the refresh effect, the action effect, the scroll connections and the indicator. While
 * isLoading, every survey button is disabled and a progress bar is drawn on top.
 */
package surveys

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.app.permission.permissionStateFor
import app.compose.state.SurveyItem as APSurveyBlockData
import app.compose.state.ButtonState as SurveyBlockState
import app.compose.state.rememberAPFlingBehavior as rememberSurveysFlingBehavior
import com.seldafen.requ.features.home.surveys.SurveysViewActionEffect
import com.seldafen.requ.features.home.surveys.SurveysViewModel
import app.compose2.APDefaultGhostButton as ButtonLight
import app.compose.modifiers.shimmerBackground
import com.seldafen.base.user.payment.PaymentOption
import state.SurveysState
import app.compose2.CashoutBlock
import app.compose2.defaultPrimaryButton as PrimaryButton
import app.compose2.surveyBlock as SurveyItem
import app.compose2.APText as TextL
import dialogs.WelcomeDialog
import app.compose.effects.OnResumeEffect
import app.logging2.findActivity
import app.theme.AppFonts
import app.theme.AppDimens as Dimens
import app.theme.appPalette as Palette
import app.theme.appColors

/**
 * The collected State object is passed down rather than its value, so each child reads .value
 * where it needs it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurveysScreen(
    innerPaddingValues: PaddingValues,
    model: SurveysViewModel = hiltViewModel(),
) {
    val state = model.viewState.collectAsState()
    // findActivity may find no activity; the safe call below then passes null to onResume instead
    // of a permission state.
    val activity = LocalContext.current.findActivity()

    // Reports the notification permission state to the model each time the resume effect fires,
    // not only on first composition.
    OnResumeEffect {
        model.onResume(
            activity?.permissionStateFor(PermissionState.Type.Notification),
        )
    }
    // While this screen is composed, system back goes to onBackClick instead of the default back
    // handling.
    BackHandler(onBack = model::onBackClick)

    // Created once here so RefreshEffect, SurveysViewActionEffect and the indicator in
    // SurveysMainContent all observe and drive the same instance; separate instances would leave
    // the indicator and the refresh call out of step.
    val pullToRefreshState = rememberPullToRefreshState()
    RefreshEffect(pullToRefreshState, model::refreshSurveys)
    SurveysViewActionEffect(model, pullToRefreshState)

    // Reads cashoutState straight from the model, not through the collected viewState.
    WelcomeDialog(
        model.cashoutState.value,
        model::onWelcomeDialogDismiss,
        model::onWelcomeDialogDismiss,
    )
    // surveys and paymentOptions are snapshot lists owned by the model, so changes to them
    // recompose their readers without passing through viewState.
    SurveysContent(
        state = state,
        pullToRefreshState = pullToRefreshState,
        surveys = model.surveys,
        notifications = model.paymentOptions,
        onNotificationClick = model::onNotificationClick,
        onCashoutClick = model::onCashoutClick,
        onSurveyClick = model::onSurveyClick,
        onVerifyClick = model::onVerifyClick,
        onNotifyAboutSurveysClick = model::onNotifyAboutSurveysClick,
        paddingValues = innerPaddingValues,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SurveysContent(
    state: State<SurveysState>,
    pullToRefreshState: PullToRefreshState,
    surveys: SnapshotStateList<Pair<APSurveyBlockData, SurveyBlockState>>,
    notifications: SnapshotStateList<PaymentOption>,
    onNotificationClick: () -> Unit,
    onCashoutClick: () -> Unit,
    onSurveyClick: (APSurveyBlockData) -> Unit,
    onVerifyClick: () -> Unit,
    onNotifyAboutSurveysClick: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(),
) {
    Column(modifier = Modifier.background(appColors().windowBackground).fillMaxSize()) {
        CashoutBlock(
            state.value.cash,
            notifications,
            onNotificationClick,
            onCashoutClick,
            Modifier.zIndex(1f).graphicsLayer { shadowElevation = 4f },
            state.value.isCashoutAvailable,
            state.value.lastUpdated,
            true,
        )
        // Cross-fade driver: the main content uses 1 - verificationAlpha, so 150 ms into the 300
        // ms tween both layers sit near 0.5.
        val verificationAlpha by animateFloatAsState(
            targetValue = if (state.value.isForbidden) 1f else 0f,
            animationSpec = tween(durationMillis = 300),
            label = "Verification Alpha",
        )
        Box {
            SurveysMainContent(
                pullToRefreshState = pullToRefreshState,
                state = state,
                surveys = surveys,
                onSurveyClick = onSurveyClick,
                onNotifyClick = onNotifyAboutSurveysClick,
                paddingValues = paddingValues,
                modifier = Modifier.alpha(1f - verificationAlpha),
            )

            // Composed only while its alpha is above 0, so it stays in the layout during the fade.
            // Its button gets no click handler unless it is visible.
            if (verificationAlpha > 0f) {
                VerificationContent(
                    visible = state.value.isForbidden,
                    onVerifyClick = onVerifyClick,
                    modifier = Modifier.alpha(verificationAlpha).padding(paddingValues),
                )
            }

            // Declared last in the Box so the bar draws over the list and the verification view at
            // the top edge.
            if (state.value.isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = Palette.progress,
                    trackColor = Palette.shimmerProgressBackground,
                )
            }
        }
    }
}

/**
 * Restarts whenever isRefreshing changes but calls onRefresh only when the new value is true. It
 * never ends the refresh itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RefreshEffect(pullToRefreshState: PullToRefreshState, onRefresh: () -> Unit) {
    LaunchedEffect(pullToRefreshState.isRefreshing) {
        if (pullToRefreshState.isRefreshing) onRefresh()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SurveysMainContent(
    pullToRefreshState: PullToRefreshState,
    state: State<SurveysState>,
    surveys: SnapshotStateList<Pair<APSurveyBlockData, SurveyBlockState>>,
    onSurveyClick: (APSurveyBlockData) -> Unit,
    onNotifyClick: () -> Unit,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // Remembered and started from a Unit-keyed effect, so the 500 ms fade-in runs once per entry
    // into composition, not on every recomposition.
    val contentAlpha = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        contentAlpha.animateTo(1f, tween(durationMillis = 500))
    }
    Box(
        modifier =
            modifier.graphicsLayer {
                // Clips to the Box bounds so the refresh indicator, parked above the top while
                // idle, cannot draw over the cashout header.
                clip = true
            }.alpha(contentAlpha.value),
    ) {
        // The list and the empty view both get the nested scroll connection, so pulling down
        // refreshes whichever of the two is showing.
        SurveyList(
            state = state,
            surveys = surveys,
            onSurveyClick = onSurveyClick,
            paddingValues = paddingValues,
            modifier = Modifier.nestedScroll(pullToRefreshState.nestedScrollConnection),
        )
        EmptyContent(
            state = state,
            surveys = surveys,
            onNotifyClick = onNotifyClick,
            paddingValues = paddingValues,
            modifier = Modifier.nestedScroll(pullToRefreshState.nestedScrollConnection),
        )
        // Last child, so the indicator draws above both the list and the empty view.
        PullToRefreshContainer(
            state = pullToRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = appColors().containerBoxBackground,
            contentColor = appColors().progress,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SurveyList(
    state: State<SurveysState>,
    surveys: SnapshotStateList<Pair<APSurveyBlockData, SurveyBlockState>>,
    onSurveyClick: (APSurveyBlockData) -> Unit,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // Recomputed only when a different PaddingValues object arrives.
    val bottomPadding = remember(paddingValues) { paddingValues.calculateBottomPadding() }
    val value = state.value
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier
            .alpha(if (surveys.isEmpty() && value.hasData && !value.isReloading) 0f else 1f),
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.space16),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16),
        flingBehavior = rememberSurveysFlingBehavior(),
    ) {
        // Fixed keys must differ from every survey id used as a key below, because LazyColumn
        // needs unique keys.
        item(key = "SurveysTitle") {
            SurveysTitle(
                state = state,
                modifier = Modifier.padding(
                    top = Dimens.space16,
                    bottom = Dimens.space8,
                ),
            )
        }

        // Once loaded, a single survey replaces the list if one is set;
        // while not loaded or reloading, the placeholder surveys are shown.
        val list = if (value.hasData && !value.isReloading) {
            value.singleSurvey?.let { listOf(it) } ?: surveys
        } else {
            value.placeholderSurveys
        }

        // Keying by survey id lets animateItemPlacement follow an item when it moves. contentType
        // lets items of the same survey type reuse each other's compositions.
        items(
            items = list,
            key = { (survey, _) -> survey.id },
            contentType = { (survey, _) -> survey.type },
        ) { (survey, blockState) ->
            Box(modifier = Modifier.animateItemPlacement()) {
                SurveyItem(
                    survey,
                    onSurveyClick,
                    state = if (state.value.isLoading) SurveyBlockState.Disabled else blockState,
                )
            }
        }

        item(key = "BottomSpacer") {
            // Adds the bottom inset to the spacing, so the last survey can scroll clear of
            // whatever the caller's padding reserves at the bottom.
            Spacer(modifier = Modifier.height(Dimens.space16 + bottomPadding))
        }
    }
}

@Composable
private fun EmptyContent(
    state: State<SurveysState>,
    surveys: SnapshotStateList<Pair<APSurveyBlockData, SurveyBlockState>>,
    onNotifyClick: () -> Unit,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    val value = state.value
    // True only after data has loaded, outside a reload, with no surveys. If singleSurvey is set
    // while surveys is empty, this still holds, and the list is hidden along with that single
    // item.
    val isEmpty = surveys.isEmpty() && value.hasData && !value.isReloading
    val contentAlpha by animateFloatAsState(
        targetValue = if (isEmpty) 1f else 0f,
        animationSpec = tween(durationMillis = 500),
        label = "Empty Content Alpha",
    )

    // Starts 200 ms after the text fade and lasts 700 ms, so the image finishes rising about 400
    // ms after the text is fully shown.
    val imageTransitionProgress by animateFloatAsState(
        targetValue = if (isEmpty) 1f else 0f,
        animationSpec = tween(durationMillis = 700, delayMillis = 200),
        label = "Image Transition Progress",
    )
    if (isEmpty) {
        Box(modifier = modifier) {
            // The vertical scroll makes this column scrollable, so its drags reach the nested
            // scroll connection on the enclosing Box and pull-to-refresh works here too.
            Column(
                modifier = Modifier
                    .alpha(contentAlpha)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.space36)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.weight(1f))
                EmptyTextAndButton(state = state, onClick = onNotifyClick)
                Spacer(modifier = Modifier.weight(1f))
            }
            Image(
                painter = painterResource(2131231268),
                contentDescription = null,
                // Tilted image that slides up from below as the transition progresses
                modifier = Modifier.align(Alignment.BottomCenter).graphicsLayer {
                    rotationZ = -8.4f
                    // Offset below the bottom-aligned spot: at progress 0 it is 21 + 400 = 421 dp,
                    // at 0.5 it is 21 + 200 = 221 dp, and at 1 it rests at 21 dp.
                    translationY = 21.dp.toPx() + (400 * (1 - imageTransitionProgress)).dp.toPx()
                },
            )
        }
    }
}

@Composable
private fun EmptyTextAndButton(state: State<SurveysState>, onClick: () -> Unit) {
    Column {
        TextL(stringResource(2131952218), AppFonts.title)

        Spacer(modifier = Modifier.height(Dimens.space24))

        // Once permission is granted, the button fades to alpha 0 but keeps its layout space.
        val isGranted = state.value.permissionState == PermissionState.Granted
        val animatedAlpha by animateFloatAsState(
            if (isGranted) 0f else 1f,
            animationSpec = tween(durationMillis = 300),
            label = "Notify Button Alpha",
        )
        ButtonLight(
            Modifier.alpha(animatedAlpha).fillMaxWidth(),
            stringResource(2131952216),
            onClick = {
                if (!isGranted) onClick()
            },
        )
    }
}

/**
 * Composed by SurveysContent while it fades out too. visible carries the target state, so the
 * button does nothing during the fade-out.
 */
@Composable
private fun VerificationContent(
    visible: Boolean,
    onVerifyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.space36).then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextL(stringResource(2131952222), AppFonts.title)

        Spacer(modifier = Modifier.height(Dimens.textSpacing))

        PrimaryButton(
            Modifier.defaultMinSize(minWidth = 240.dp),
            stringResource(2131952217),
            onClick = { if (visible) onVerifyClick() },
        )
    }
}

/**
 * Shows a shimmer behind the title until the first data arrives.
 */
@Composable
private fun SurveysTitle(state: State<SurveysState>, modifier: Modifier = Modifier) {
    TextL(
        stringResource(2131952227),
        AppFonts.title,
        modifier.shimmerBackground(!state.value.hasData),
    )
}
