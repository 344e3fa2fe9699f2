/*
 * Builds the cashout screen as a two-column grid of direct payment options and gift card options,
 * framed by headers, a gift footer, a note and a bottom spacer. CashoutScreen gets the view model,
 * collects its state, hooks up resume, back and action effects, and hands the state, both option
 * lists and click callbacks to CashoutContent. The grid stays empty until both the payment and
 * gift loaded flags are true. Sections are then added in a fixed order, and a section is skipped
 * when its list is empty. A tap hands the tapped option back to the view model through a callback.
 */
package features.cashout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.seldafen.base.user.payment.PaymentOption
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.gift.GiftOption
import com.seldafen.requ.R
import com.seldafen.requ.features.cashout.CashoutViewActionEffect
import com.seldafen.requ.features.cashout.CashoutViewModel
import app.theme.AppColors2 as AppColors
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.AppFonts
import app.theme.appColors as currentColorScheme
import app.compose.effects.OnResumeEffect
import app.compose.modifiers.conditionalClickable
import app.compose.modifiers.screenPaddings
import app.compose2.APDivider
import app.compose2.APImage
import app.compose2.APText
import app.compose2.handleTopBar

@Composable
internal fun CashoutScreen(model: CashoutViewModel = hiltViewModel()) {
    // The State object, not its value, is passed down, so the flags are read inside the grid
    // content and only that scope recomposes when they change.
    val state = model.viewState.collectAsState()
    CashoutViewActionEffect(viewModel = model)
    OnResumeEffect(model::onResume)
    // While this screen is composed, the system back press goes to onBackClick instead of the
    // default back behaviour.
    BackHandler(onBack = model::onBackClick)
    CashoutContent(
        state = state,
        paymentOptions = model.paymentOptions,
        giftOptions = model.giftOptions,
        onPaymentOptionClick = model::onPaymentOptionClick,
        onGiftOptionClick = model::onGiftOptionClick
    )
}

@Composable
private fun CashoutContent(
    state: State<CashoutViewState>,
    paymentOptions: SnapshotStateList<PaymentOption>,
    giftOptions: SnapshotStateList<GiftOption>,
    onPaymentOptionClick: (paymentOption: PaymentOption) -> Unit,
    onGiftOptionClick: (giftOption: GiftOption) -> Unit
) {
    // The top bar and divider share this padding, and the grid's contentPadding uses the same
    // space16, so all three line up on the left edge.
    val horizontalPadding = Modifier.padding(horizontal = AppDimens.space16)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        handleTopBar(
            title = stringResource(R.string.screen_cashout_title),
            modifier = Modifier.then(horizontalPadding)
        )
        APDivider(
            modifier = Modifier.then(horizontalPadding).padding(vertical = AppDimens.space8),
        )
        // Two fixed columns: each option fills one cell, and headers, footer and the missing note
        // span both columns with GridItemSpan(2).
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            verticalArrangement = Arrangement.spacedBy(AppDimens.space16),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.space16),
            contentPadding = PaddingValues(horizontal = AppDimens.space16)
        ) {
            // Both flags must be true, so one list is never shown while the other is still
            // loading.
            if (state.value.isPaymentsLoaded && state.value.isGiftsLoaded) {
                addDirectPaymentSection(paymentOptions, onPaymentOptionClick)
                addGiftSection(giftOptions, onGiftOptionClick)
                // Every key in the grid must be unique, so the fixed keys here and in the sections
                // are all distinct strings.
                item(
                    key = "Missing",
                    span = { GridItemSpan(2) }
                ) {
                    MissingContent()
                }
                // With no span set, the spacer takes a single cell in the next free position
                // rather than a full row.
                item(key = "BottomSpacer") {
                    BottomSpacerContent()
                }
            }
        }
    }
}

@Composable
private fun DirectPaymentOptionItem(
    paymentOption: PaymentOption,
    onClick: (paymentOption: PaymentOption) -> Unit
) {
    // The when is an expression, so it must cover every PaymentType. Types with no tint of their
    // own get Color.Unspecified, which sets no fill colour behind the icon.
    val bgColor = when (paymentOption.paymentType) {
        PaymentType.Paypal -> Color(23, 155, 215).copy(alpha = 0.2f)
        PaymentType.Revolut -> Color(34, 32, 32).copy(alpha = 0.15f)
        PaymentType.Skrill -> Color(135, 33, 102).copy(alpha = 0.2f)
        PaymentType.Donate, PaymentType.GiftCard, PaymentType.Unknown -> Color.Unspecified
    }
    val spacePadding = AppDimens.space28
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .graphicsLayer {
                clip = true
                shape = AppShapes.dialogShape
            }
            .conditionalClickable(onClick = { onClick(paymentOption) })
            .background(bgColor)
            .padding(vertical = AppDimens.space20)
            .padding(horizontal = spacePadding)
    ) {
        // minWidth 90.dp keeps small icons from collapsing the cell's content, and Fit scales the
        // icon without cropping.
        APImage(
            paymentOption.paymentType.iconResLarge,
            false,
            Modifier.sizeIn(minWidth = 90.dp),
            ContentScale.Fit
        )
    }
}

@Composable
private fun GiftOptionItem(
    giftOption: GiftOption,
    onClick: (giftOption: GiftOption) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .graphicsLayer {
                clip = true
                shape = AppShapes.dialogShape
            }
            .background(AppColors.white)
            .conditionalClickable(onClick = { onClick(giftOption) })
    ) {
        // Inspection mode is true in layout previews, where the network image from imageUrl cannot
        // load, so a bundled drawable is shown instead.
        val isPreview = LocalInspectionMode.current
        Image(
            painter = if (isPreview) painterResource(R.drawable.giftcard_paysafecard)
            else rememberAsyncImagePainter(giftOption.imageUrl),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp),
        )
        // The name line is drawn only when optionName is non-null; otherwise the card holds just
        // the image.
        giftOption.optionName?.let {
            APText(
                text = it,
                style = AppFonts.body.copy(color = AppColors.grey144),
                modifier = Modifier.padding(AppDimens.space8)
            )
        }
    }
}

private fun LazyGridScope.addGiftSection(
    giftOptions: SnapshotStateList<GiftOption>,
    onGiftOptionClick: (giftOption: GiftOption) -> Unit
) {
    // An empty gift list removes the whole section, header and footer included.
    if (giftOptions.isNotEmpty()) {
        item(
            key = "GiftOptionHeader",
            span = { GridItemSpan(2) }
        ) {
            GiftOptionHeader()
        }
        // Keys keep each card's state tied to its option when the list changes. For example, three
        // gifts whose second has no id get the keys id1, 1 and id3, so ids must also differ from
        // one another.
        itemsIndexed(
            items = giftOptions,
            // Falls back to the position when the option has no id
            key = { index, item -> item.id ?: index }
        ) { _, item ->
            GiftOptionItem(
                giftOption = item,
                onClick = onGiftOptionClick
            )
        }
        // The footer goes after the last gift card and spans both columns, so it starts on a new
        // row even when the gift count is odd.
        item(
            key = "GiftOptionFooter",
            span = { GridItemSpan(2) }
        ) {
            GiftOptionFooter()
        }
    }
}

private fun LazyGridScope.addDirectPaymentSection(
    paymentOptions: SnapshotStateList<PaymentOption>,
    onPaymentOptionClick: (paymentOption: PaymentOption) -> Unit
) {
    // This section has a header but no footer, and with an empty list it adds nothing at all.
    if (paymentOptions.isNotEmpty()) {
        item(
            key = "DirectPaymentHeader",
            span = { GridItemSpan(2) }
        ) {
            DirectPaymentHeader()
        }
        // With ids null, the first two options get the keys DirectPayment-0 and DirectPayment-1.
        itemsIndexed(
            items = paymentOptions,
            // Falls back to the position when the option has no id; the prefix keeps these keys
            // apart from the gift section's keys
            key = { index, item -> "DirectPayment-${item.id ?: index}" }
        ) { _, item ->
            DirectPaymentOptionItem(
                paymentOption = item,
                onClick = onPaymentOptionClick
            )
        }
    }
}

@Composable
private fun DirectPaymentHeader() {
    // The direct payment header has no top padding, unlike the gift header, because it is the
    // first item in the grid.
    APText(text = stringResource(R.string.cashout_direct_payment_header), style = AppFonts.subtitle)
}

@Composable
private fun GiftOptionHeader() {
    // Top padding separates the gift header from the last row of payment cells above it.
    APText(
        text = stringResource(R.string.cashout_gift_option_header),
        style = AppFonts.subtitle,
        modifier = Modifier.padding(top = AppDimens.space8)
    )
}

@Composable
private fun GiftOptionFooter() {
    // The footer uses the caption style, smaller than the body text of the note below it.
    APText(text = stringResource(R.string.cashout_gift_option_footer), style = AppFonts.caption)
}

@Composable
private fun MissingContent() {
    // The note uses the grey117 body colour and vertical padding of space8.
    APText(
        text = stringResource(R.string.cashout_missing_option),
        style = AppFonts.body.copy(color = AppColors.grey117),
        modifier = Modifier.padding(vertical = AppDimens.space8)
    )
}

@Composable
private fun BottomSpacerContent() {
    // The Box has no content, so its size comes only from the padding screenPaddings applies,
    // including the navigation bar inset, which keeps the last items clear of the screen's bottom
    // edge.
    Box(modifier = Modifier.screenPaddings(includeNavigationBarPadding = true))
}
