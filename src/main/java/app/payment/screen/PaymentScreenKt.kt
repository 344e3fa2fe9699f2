/*
 * Renders the payment screen from the payment view model's state, choosing a layout by payment
 * status. The composables are extensions on State<PaymentViewState>, so each child reads value
 * itself and recomposes when the collected state changes. A completed payment shows a details card
 * with the amount, date, time and blurred transaction info that an eye icon reveals. A pending
 * payment shows a waiting message and a Help button, with a one-second ticker re-reading the
 * expiry values.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.payment.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.requ.R
import com.seldafen.requ.features.home.wallet.payment.PaymentViewActionEffect
import com.seldafen.requ.features.home.wallet.payment.PaymentViewModel
import app.compose.modifiers.conditionalClickable
import app.compose.modifiers.screenPaddings
import app.compose.modifiers.softShadow as softShadowDefaults
import app.theme.AppColors2
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import app.theme.appColors
import app.compose2.APCashoutFlourish
import app.compose2.APDivider
import app.compose2.APVisibilityIcon as APEyeIcon
import app.compose2.APIcon
import app.compose2.APText
import app.compose2.handleTopBar as APTopBar
import app.compose2.DefaultSecondaryButton
import app.compose2.RollingText
import kotlinx.coroutines.delay

/**
 * Completed-payment layout; onClick is the button's only action, and PaymentScreen wires it to the
 * model's share handler.
 */
@Composable
internal fun State<PaymentViewState>.PaymentContent(onClick: () -> Unit) {
    Box {
        // Box stacks its children in order, so this is drawn first and the Column below sits on
        // top of it.
        APCashoutFlourish(cash = value.cash)
        // Main Content
        Column(
            modifier = Modifier.padding(
                start = AppDimens.space16,
                end = AppDimens.space16,
                bottom = AppDimens.space16
            )
        ) {
            APTopBar(modifier = Modifier.padding(bottom = AppDimens.space12))
            // The weighted spacer takes all leftover height, pushing the details card and button
            // to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            PaymentDetails()
            DefaultSecondaryButton(
                modifier = Modifier
                    .padding(top = AppDimens.space12)
                    .softShadowDefaults(shape = AppShapes.buttonShape)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.unveil_your_cashout),
                backgroundColor = AppColors2.accent,
                onClick = onClick
            )
            // This spacer has no content, so its size comes only from screenPaddings, with
            // navigation bar padding requested, leaving room under the button.
            Spacer(modifier = Modifier.screenPaddings(includeNavigationBarPadding = true))
        }
    }
}

/**
 * The card is a Box so the rolling amount can overlay the Column's top end, beside the large
 * payment icon.
 */
@Composable
private fun State<PaymentViewState>.PaymentDetails(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .softShadowDefaults()
            .background(appColors().containerBoxBackground, AppShapes.dialogShape)
            .padding(horizontal = AppDimens.space16)
            .padding(top = AppDimens.space16, bottom = AppDimens.space14)
    ) {
        Column {
            Image(
                painter = painterResource(id = value.paymentType.iconResLarge),
                contentDescription = null
            )
            Row(
                modifier = Modifier.padding(top = AppDimens.space8),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.space16)
            ) {
                // When formatting yields null, an empty string is shown, so the row keeps its
                // layout.
                APText(
                    value.timestamp.formatAsFullDate() ?: "",
                    style = AppFonts.caption,
                    modifier = Modifier.padding(top = AppDimens.space8)
                )
                APText(
                    value.timestamp.formatAsTime() ?: "",
                    style = AppFonts.caption,
                    modifier = Modifier.padding(top = AppDimens.space8)
                )
            }
            val dividerModifier = Modifier.padding(top = AppDimens.space8)
            APDivider(
                modifier = dividerModifier,
                color = appColors().containerBoxDivider
            )
            TransactionInfo()
        }

        // Declared after the Column in the same Box, so it is drawn over it and pinned to the
        // card's top end.
        RollingText(
            text = value.cash.format(),
            style = AppFonts.heading,
            modifier = Modifier.align(Alignment.TopEnd),
            textColor = appColors().text.default
        )
    }
}

/**
 * Pending layout; Help stays disabled until the state reports the window as expired, with a
 * countdown label shown below it.
 */
@Composable
internal fun State<PaymentViewState>.PaymentPendingContent(onHelpClick: () -> Unit) {
    // The tick advances while the window is open so the clock-based values are read again.
    var tick by remember { mutableStateOf(0L) }
    // Keyed on value, so a new state restarts the loop; once isExpired is true the loop ends and
    // ticking stops.
    LaunchedEffect(value) {
        while (!value.isExpired) {
            delay(1_000L)
            tick++
        }
    }
    // Reading tick inside let makes this composition depend on it, so each one-second increment
    // recomposes and re-reads isExpired and remainingLabel; without it they would only update when
    // a new state arrives.
    val isExpired = tick.let { value.isExpired }
    val remainingLabel = tick.let { value.remainingLabel }
    Column(
        modifier = Modifier
            .padding(horizontal = AppDimens.space16)
            .screenPaddings(includeNavigationBarPadding = true),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        APTopBar()

        APIcon(
            2131231171,
            Color(28, 28, 30),
            false,
            Modifier.padding(top = AppDimens.space18)
        )

        APText(
            modifier = Modifier.padding(top = AppDimens.space24),
            text = "Your payment is currently being processed.",
            style = AppFonts.body.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )

        APText(
            modifier = Modifier.padding(top = AppDimens.space20),
            text = "Although payments are usually processed within a few minutes they can take up to 72 hours.\n\nThank you for your patience.",
            style = AppFonts.body,
            textAlign = TextAlign.Center
        )

        // Enabled only after expiry; before that, taps do nothing and the countdown text below
        // explains the wait.
        DefaultSecondaryButton(
            modifier = Modifier
                .padding(top = AppDimens.space18)
                .fillMaxWidth(),
            text = "Help",
            enabled = isExpired,
            onClick = onHelpClick
        )

        // The countdown is shown only while the button is disabled, and it disappears in the same
        // recomposition that enables it.
        if (!isExpired) {
            APText(
                modifier = Modifier.padding(top = AppDimens.space8),
                text = "The help button will become active\nin ${remainingLabel}.",
                style = AppFonts.caption.copy(color = AppColors2.white),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.padding(bottom = AppDimens.space10))
    }
}

/**
 * Entry composable; it collects the view model's state, sends back presses to the model and runs
 * PaymentViewActionEffect with the model.
 */
@Composable
fun PaymentScreen(model: PaymentViewModel = hiltViewModel()) {
    val data = model.viewState.collectAsState()

    BackHandler(onBack = model::onBackClick)

    PaymentViewActionEffect(model)

    // Until the state has a payment id, nothing but the back handler and action effect is set up
    // and the screen draws no content.
    if (data.value.hasPaymentId) {
        // Complete maps to share and Pending maps to help; Unknown, Failed and Unconfirmed share
        // one plain text box; any other status draws nothing.
        when (data.value.paymentStatus) {
            PaymentRequest.PaymentStatus.Complete -> data.PaymentContent(model::onShareClick)
            PaymentRequest.PaymentStatus.Pending -> data.PaymentPendingContent(model::onHelpClick)
            PaymentRequest.PaymentStatus.Unknown,
            PaymentRequest.PaymentStatus.Failed,
            PaymentRequest.PaymentStatus.Unconfirmed -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    APText(
                        text = "Not done!",
                        style = AppFonts.body
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * The show flag is remembered locally, so it starts hidden each time this enters composition and
 * is not kept in the view state.
 */
@Composable
private fun State<PaymentViewState>.TransactionInfo() {
    var showTransaction by remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        APText(
            text = "Transaction info:",
            style = AppFonts.caption
        )

        // The ripple is unbounded with a 24.dp radius, so feedback is not clipped to the icon; the
        // padding placed after the clickable in the chain enlarges the touch area around it.
        val indication = rememberRipple(bounded = false, radius = 24.dp)
        // Eye icon toggles the blur over the transaction details
        APEyeIcon(
            showTransaction,
            Modifier
                .padding(start = AppDimens.space8)
                .conditionalClickable(
                    onClick = {
                        showTransaction = !showTransaction
                    },
                    indication = indication
                )
                .padding(AppDimens.space12)
        )
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.space8)
    ) {
        // Animates the blur radius between 5.dp while hidden and 0.dp once shown, so toggling
        // fades the text in or out.
        val animatedDp by animateDpAsState(
            targetValue = if (showTransaction) 0.dp else 5.dp,
            label = "Transaction Blur"
        )

        // Null fields are skipped, and spacedBy only adds gaps between the items that are present.
        value.paymentAddress?.let {
            APText(
                text = it,
                style = AppFonts.caption,
                modifier = Modifier.blur(animatedDp, BlurredEdgeTreatment.Rectangle)
            )
        }
        value.transactionId?.let {
            APText(
                text = it,
                style = AppFonts.caption,
                modifier = Modifier.blur(animatedDp, BlurredEdgeTreatment.Rectangle)
            )
        }
    }
}
