/*
 * Builds the invite screen in Compose. InviteScreen collects the view model's state as one State
 * object, then shows either an error panel or the main content, and passes the view model's
 * callbacks down to the buttons. Every child gets the same State and reads state.value itself, so
 * each part recomposes when the fields it reads change. The header switches between two layouts
 * through one progress float driven by showAllTimeEarning. The background image is pushed below
 * the title using the title's measured height, which InviteContent keeps in a MutableState that
 * the title writes and the image reads.
 */
package features.home.invite

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.seldafen.base.app.APError
import com.seldafen.requ.R
import androidx.compose.ui.unit.lerp
import app.compose.modifiers.conditionalClickable
import app.compose.modifiers.screenPaddings
import app.compose.modifiers.shimmerBackground
import app.compose.modifiers.softShadow
import app.compose.LifecycleEffect as OnLifecycleEvents
import app.text.HighlightedText as AnnotatedText
import app.compose2.APText as AppText
import app.compose2.ErrorContent
import app.compose2.APDefaultGhostButton as GhostButton
import app.compose2.defaultPrimaryButton as PrimaryButton
import app.compose2.RollingText
import app.text.TextHighlight
import app.theme.AppColors2 as AppColors
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.AppFonts
import com.seldafen.requ.features.home.invite.InviteViewActionEffect
import com.seldafen.requ.features.home.invite.InviteViewModel
import app.theme.appColors as themeColors
import app.util.unused

/**
 * Fades the earnings block in step with the header animation. Alpha is set inside graphicsLayer
 * from progress.value, so the value is read in the layer phase rather than during composition of
 * the column. At progress 0 the section is invisible but still measured and placed, so it keeps
 * its space in the layout.
 */
@Composable
private fun AllTimeEarningSection(
    state: State<InviteState>,
    progress: State<Float>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .graphicsLayer { alpha = progress.value }
            .padding(top = AppDimens.space24)
            .padding(horizontal = AppDimens.space24)
    ) {
        AppText(
            text = stringResource(R.string.invite_earning_all_time),
            style = AppFonts.body.copy(fontWeight = FontWeight.Bold, color = AppColors.grey117)
        )
        InvitedReferralContainer(
            state = state,
            modifier = Modifier.padding(top = AppDimens.space16)
        )
    }
}

/**
 * Full-width primary button with the share icon. It only forwards the click.
 */
@Composable
private fun InviteButton(
    onInviteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    PrimaryButton(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(R.string.invite_initial_invite_btn),
        icon = R.drawable.ic_share,
        onClick = onInviteClick
    )
}

/**
 * Layers the image behind a scrolling column. The image is placed first in the Box, so the column
 * is drawn over it. titleSize starts at 0x0 and is filled once the title has been measured. The
 * image uses that height both to stay hidden and to set its top offset.
 */
@Composable
private fun InviteContent(
    state: State<InviteState>,
    onReferralCodeClick: () -> Unit,
    onInviteClick: () -> Unit,
    onReadTermsClick: () -> Unit,
    onReloadDocument: () -> Unit,
    paddings: PaddingValues = PaddingValues()
) {
    // The title's onSizeChanged writes this value and InviteImage reads it. A height of 0 means
    // the title has not been measured yet.
    val titleSize = remember {
        mutableStateOf(IntSize(0, 0))
    }
    Box(
        modifier = Modifier
            .background(themeColors().windowBackground)
            .screenPaddings(true)
    ) {
        InviteImage(
            state = state,
            titleSize = titleSize,
            paddings = paddings,
            modifier = Modifier.align(Alignment.TopCenter)
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Column {
                // Moves from 0 to 1 over 300 ms when showAllTimeEarning turns true, and back to 0
                // when it turns false. Each lerp and bias below follows it. For example, at 0.5
                // the title's top padding is halfway between 60.dp and space16, and
                // BiasAlignment.Horizontal(-0.5) places the title halfway between the centre and
                // the start.
                val progress = animateFloatAsState(
                    targetValue = if (state.value.showAllTimeEarning) 1f else 0f,
                    animationSpec = tween(300),
                    label = "Invite TopBar Animation"
                )
                // The title shrinks, moves up and slides to the start while the earnings section appears
                AppText(
                    text = stringResource(R.string.invite_title),
                    style = AppFonts.heading.copy(fontSize = lerp(AppFonts.heading.fontSize, 28.sp, progress.value)),
                    modifier = Modifier
                        .onSizeChanged { titleSize.value = it }
                        .padding(horizontal = AppDimens.space24)
                        .padding(top = lerp(60.dp, AppDimens.space16, progress.value))
                        .align(BiasAlignment.Horizontal(-progress.value))
                )
                Box {
                    AllTimeEarningSection(
                        state = state,
                        progress = progress
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // Gets the outer paddings so the card clears the insets passed in from the screen.
            ReferralContent(
                state = state,
                onReferralCodeClick = onReferralCodeClick,
                onInviteClick = onInviteClick,
                onReadTermsClick = onReadTermsClick,
                onReloadDocument = onReloadDocument,
                modifier = Modifier.padding(paddings)
            )
        }
    }
}

/**
 * Sets the image's top padding to the title's height converted to dp, plus an animated gap for the
 * bonus rows under the header. Alpha stays 0 until the title has a non-zero height, so the image
 * does not show at an offset that lacks the title height.
 */
@Composable
private fun InviteImage(
    state: State<InviteState>,
    titleSize: MutableState<IntSize>,
    paddings: PaddingValues,
    modifier: Modifier = Modifier,
) {
    val bonusCount = state.value.bonusCount
    val showAllTimeEarning = state.value.showAllTimeEarning
    // Leaves room below the title for the shown bonus rows
    val bonusesPadding by animateDpAsState(
        targetValue = when {
            bonusCount == 2 && showAllTimeEarning -> 100
            bonusCount == 1 && showAllTimeEarning -> 120
            bonusCount == 2 -> 48
            bonusCount == 1 -> 68
            else -> 80
        }.dp,
        animationSpec = tween(300),
        label = "Image Bonuses Padding"
    )
    Image(
        painter = rememberAsyncImagePainter(R.drawable.img_invite),
        contentDescription = null,
        modifier = modifier
            .alpha(if (titleSize.value.height == 0) 0f else 1f)
            .sizeIn(maxWidth = 312.dp)
            .padding(top = with(LocalDensity.current) { titleSize.value.height.toDp() })
            .padding(top = bonusesPadding)
            .padding(paddings)
    )
}

/**
 * One card row. The invited count sits at the start, and the weighted Spacer pushes the
 * placed-orders label and the earning total to the end. invitedCount is turned into a string
 * before it fills the plural string's argument.
 */
@Composable
private fun InvitedReferralContainer(
    state: State<InviteState>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .softShadow()
            .clip(AppShapes.cardShape)
            .background(themeColors().containerBoxBackground.copy(alpha = 0.95f))
            .padding(AppDimens.space24),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_invited),
            contentDescription = null
        )
        AppText(
            text = stringResource(R.string.invite_plural_invited, state.value.invitedCount.toString()),
            style = AppFonts.body.copy(color = AppColors.grey117),
            modifier = Modifier.padding(start = AppDimens.space16)
        )
        Spacer(modifier = Modifier.weight(1f))
        AppText(
            text = stringResource(R.string.invite_placed_orders),
            style = AppFonts.body.copy(color = AppColors.grey117),
            modifier = Modifier.padding(start = AppDimens.space16)
        )
        Spacer(modifier = Modifier.width(AppDimens.space8))
        // Shows the formatted all-time earning. The gap before it is the space8 Spacer plus this
        // space16 start padding.
        RollingText(
            state.value.allTimeEarning.format(),
            AppFonts.body.copy(fontWeight = FontWeight.Bold),
            Modifier.padding(start = AppDimens.space16)
        )
    }
}

/**
 * The ghost button takes all the width of the row through weight(1f), and onClick is its only
 * action.
 */
@Composable
private fun ReadTermsButton(
    onClick: () -> Unit,
    reload: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        GhostButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.invite_terms_read_btn),
            onClick = onClick
        )
        unused(reload)
    }
}

/**
 * An icon next to highlighted text. spaceBetweenFirstBottom sets the gap under the row.
 */
@Composable
private fun ReferralBonusListItem(
    text: String,
    highlights: SnapshotStateList<TextHighlight>,
    icon: Int,
    spaceBetweenFirstBottom: Dp
) {
    Row(
        modifier = Modifier.padding(top = AppDimens.space4, bottom = spaceBetweenFirstBottom)
    ) {
        // defaultMinSize keeps the icon at least 27 dp wide, so narrower icons do not shift where
        // the text starts.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(AppDimens.space16)
                .defaultMinSize(minWidth = 27.dp)
                .align(Alignment.CenterVertically)
        )
        AnnotatedText(
            text,
            AppFonts.body,
            Modifier.padding(start = AppDimens.space8, end = AppDimens.space16),
            highlights
        )
    }
}

/**
 * Shows the code in upper case with 6 sp letter spacing, plus a hint and a copy icon. The clip is
 * set in graphicsLayer before conditionalClickable, so the click indication is drawn inside
 * mediumShape. When onClick is null, null is passed on and no press handler is built.
 */
@Composable
private fun ReferralCodeButton(
    text: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val haptic = LocalHapticFeedback.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer {
                clip = true
                shape = AppShapes.mediumShape
            }
            .conditionalClickable(
                if (onClick != null) {
                    {
                        // A long-press haptic pulse fires before the callback on each tap.
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onClick()
                    }
                } else {
                    null
                }
            )
            .background(AppColors.grey28)
            .defaultMinSize(AppDimens.buttonHeight, AppDimens.buttonHeight)
    ) {
        Column(
            modifier = Modifier
                .padding(AppDimens.space4)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = text.uppercase(),
                style = AppFonts.title.copy(letterSpacing = 6.sp, color = AppColors.green205),
                textAlign = TextAlign.Center
            )
            AppText(
                text = stringResource(R.string.invite_initial_code_hint),
                style = AppFonts.caption.copy(color = AppColors.grey144)
            )
        }
        // Aligned to CenterEnd inside the Box, so the icon overlays the right side while the text
        // column stays centred.
        Image(
            painter = painterResource(R.drawable.ic_copy),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = AppDimens.space24)
        )
    }
}

/**
 * The bonus card. While isLoading is true the soft shadow is dropped and shimmerBackground is
 * given the loading flag. Each bonus row sits in its own AnimatedContent, so it animates in or out
 * when its field changes.
 */
@Composable
private fun ReferralContent(
    state: State<InviteState>,
    onReferralCodeClick: () -> Unit,
    onInviteClick: () -> Unit,
    onReadTermsClick: () -> Unit,
    onReloadDocument: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(AppDimens.space16)
            .then(if (state.value.isLoading) Modifier else Modifier.softShadow())
            .clip(AppShapes.cardShape)
            .shimmerBackground(
                state.value.isLoading,
                AppShapes.mediumShape,
                500,
                backgroundColor = themeColors().containerBoxBackground.copy(alpha = 0.95f)
            )
            .padding(AppDimens.space16)
    ) {
        // The target is a Pair, so a change to either the referrer bonus or the invitee bonus
        // starts a transition. The row shows only when at least one of the two is non-empty.
        AnimatedContent(
            targetState = state.value.referrerBonus to state.value.inviteeBonus,
            label = "RefInv Bonus Content"
        ) { (referrerBonus, inviteeBonus) ->
            if (!referrerBonus.isEmpty() || !inviteeBonus.isEmpty()) {
                val (text, highlight) = state.value.referralBonusText()
                // remember has no keys, so the list keeps the highlight from when this content
                // first composed. Each new target state composes its own content, which starts
                // with a fresh list.
                val highlights = remember { mutableStateListOf(highlight) }
                ReferralBonusListItem(
                    text = text,
                    highlights = highlights,
                    icon = R.drawable.ic_new_filled,
                    spaceBetweenFirstBottom = AppDimens.space24
                )
            }
        }
        AnimatedContent(
            targetState = state.value.earningsBonus,
            label = "Earnings Bonus Content"
        ) {
            // A null earningsBonus animates to empty content, so the row collapses.
            if (it != null) {
                val (text, highlight) = state.value.earningsBonusText()
                val highlights = remember { mutableStateListOf(highlight) }
                ReferralBonusListItem(
                    text = text,
                    highlights = highlights,
                    icon = R.drawable.ic_new_pending,
                    spaceBetweenFirstBottom = AppDimens.space24
                )
            }
        }
        ReferralCodeButton(
            text = state.value.referralCode,
            onClick = onReferralCodeClick,
            modifier = Modifier
        )
        InviteButton(
            onInviteClick = onInviteClick,
            modifier = Modifier.padding(top = AppDimens.space16)
        )
        ReadTermsButton(
            onClick = onReadTermsClick,
            reload = onReloadDocument,
            modifier = Modifier.padding(top = AppDimens.space16)
        )
    }
}

/**
 * Entry point of the screen. The view model comes from Hilt unless one is passed in. The effect,
 * lifecycle and back handlers are set up before the branch below, so they stay active in both the
 * error state and the content state.
 */
@Composable
fun InviteScreen(
    innerPaddingValues: PaddingValues,
    model: InviteViewModel = hiltViewModel()
) {
    val state = model.viewState.collectAsState()

    InviteViewActionEffect(model)

    // On resume the view model's onResume runs. On pause its analytics timers are stopped.
    OnLifecycleEvents(
        onResume = model::onResume,
        onPause = model::stopAnalyticsTimers
    )

    // While this screen is in composition, system back goes to onBackClick instead of the default
    // back handling.
    BackHandler(onBack = model::onBackClick)

    // The error panel replaces all of the content. isRetrying shows the loading state on the retry
    // action.
    if (state.value.showError) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppDimens.space16),
            contentAlignment = Alignment.Center
        ) {
            ErrorContent(
                error = APError.ScreenLoading,
                onActionClick = model::onRetryClick,
                isLoading = state.value.isRetrying
            )
        }
    } else {
        // innerPaddingValues reaches both the image and the referral card as paddings.
        InviteContent(
            state = state,
            onReferralCodeClick = model::onReferralCodeClick,
            onInviteClick = model::onInviteClick,
            onReadTermsClick = model::onReadTermsClick,
            onReloadDocument = model::onReloadDocument,
            paddings = innerPaddingValues
        )
    }
}
