/*
 * Shows the wallet home screen in Compose and connects it to WalletViewModel. WalletScreen
 * collects the view state and creates one pull-to-refresh state. It hands that state both to
 * RefreshEffect, which calls the model's refresh, and to WalletViewActionEffect, and it routes
 * resume and back events to the model. WalletContent draws a scrolling column with the balance,
 * cash-out button, payment types and wallet pages. The refresh indicator sits on top of that
 * column.
 */
package com.seldafen.requ.features.home.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.modifiers.screenPaddings
import app.theme.appColors
import app.theme.AppDimens
import app.wallet.WalletBalanceContent
import app.compose2.APWowImage
import app.compose2.CashArcButton
import app.compose2.APPaymentTypeStrip as PaymentTypeStrip
import app.compose.effects.OnResumeEffect as LaunchOnResumeEffect
import com.seldafen.requ.R
import com.seldafen.base.user.payment.PaymentOption
import com.seldafen.requ.features.home.wallet.WalletItem as WalletListItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WalletScreen(
    innerPaddingValues: PaddingValues,
    model: WalletViewModel = hiltViewModel(),
) {
    // The State wrapper is passed down instead of its value, so the reads of state.value happen
    // inside WalletContent and its children.
    val viewState = model.viewState.collectAsState()
    val swipeRefreshState = rememberPullToRefreshState()
    // This file only starts a refresh. The same pull state object also goes to
    // WalletViewActionEffect below.
    RefreshEffect(swipeRefreshState, model::onRefresh)

    WalletViewActionEffect(
        viewModel = model,
        pullToRefreshState = swipeRefreshState,
    )

    LaunchOnResumeEffect(
        model::onResume,
    )

    // While this screen is composed, the system back press goes to model.onBackClick instead of
    // the default back navigation.
    BackHandler(onBack = model::onBackClick)

    WalletContent(
        state = viewState,
        pullRefreshState = swipeRefreshState,
        paymentOptions = model.paymentOptions,
        transactions = model.transactions,
        payments = model.paymentRequests,
        onCashoutClick = model::onCashoutClick,
        onPaymentItemClick = model::onPaymentItemClick,
        onAllActivityClick = model::onAllActivityClick,
        contentPadding = innerPaddingValues,
        )

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RefreshEffect(
    state: PullToRefreshState,
    onRefresh: () -> Unit,
) {
    // Keying on isRefreshing restarts the effect each time the flag flips. Only a flip to true
    // calls onRefresh, so a flip back to false does nothing, and recompositions while it stays
    // true do not call it again.
    LaunchedEffect(state.isRefreshing) {
        if (state.isRefreshing) {
            onRefresh()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WalletContent(
    state: State<WalletViewState>,
    pullRefreshState: PullToRefreshState,
    paymentOptions: SnapshotStateList<PaymentOption>,
    transactions: SnapshotStateList<WalletListItem>,
    payments: SnapshotStateList<WalletListItem.Payment>,
    onCashoutClick: () -> Unit,
    onPaymentItemClick: (WalletListItem.Payment) -> Unit,
    onAllActivityClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
) {

    // The Box stacks the refresh indicator above the column, because it is declared after the
    // column and aligned TopCenter.
    Box(
        modifier = Modifier
    ) {

        // Order matters here. nestedScroll sits before verticalScroll so leftover drag at the top
        // reaches the pull state. background comes before the paddings so it fills the whole area.
        // The paddings come after verticalScroll, so they scroll with the content: 16dp on top
        // plus the top of contentPadding.
        Column(
            modifier = Modifier
                .background(appColors().windowBackground)
                .fillMaxSize()
                .nestedScroll(pullRefreshState.nestedScrollConnection)
                .verticalScroll(state = rememberScrollState())
                .screenPaddings(true)
                .padding(
                    top = AppDimens.space16,
                    bottom = AppDimens.space16
                )
                .padding(contentPadding)
        ) {


            // clipToBounds keeps the image, shifted down below, from drawing outside this box over
            // the cash button.
            Box(modifier = Modifier.clipToBounds()) {
                // The 44dp bottom padding leaves space at the bottom end where the image overlaps
                // the balance.
                WalletBalanceContent(
                    state,
                    modifier = Modifier
                        .padding(horizontal = AppDimens.space16)
                        .padding(bottom = 44.dp),
                )

                APWowImage(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .graphicsLayer {
                            // translationY takes pixels, so 60dp is converted first; at density 2
                            // that is 120px. It moves only the drawing, not the layout.
                            translationY = 60.dp.toPx()
                            alpha = 48.dp.toPx()
                        },
                    shown = true,
                    onShown = {  }
                )
            }

            var mCashLabel = stringResource(R.string.cash_label)
            // cash and payoutMinimumCash are read from state.value here, so a change to them
            // recomposes WalletContent.
            CashArcButton(
                cash = state.value.cash,
                payoutMinimumCash = state.value.payoutMinimumCash,
                text = mCashLabel,
                onClick = onCashoutClick,
                modifier = Modifier
                    .padding(horizontal = AppDimens.space16),
            )

            // Each PaymentOption is mapped to its paymentType into a new list every time
            // WalletContent recomposes.
            PaymentTypeStrip(
                paymentTypeList = paymentOptions.map { it.paymentType }.toMutableStateList(),
                modifier = Modifier
                    .padding(top = AppDimens.space24)
                    .padding(horizontal = AppDimens.space16),
            )
            // Clicks on payment items pass the WalletListItem.Payment back to the
            // onPaymentItemClick that WalletScreen supplies.
            WalletPagesScreen(
                state,
                transactions,
                payments,
                onPaymentItemClick,
                onAllActivityClick,
                modifier = Modifier
                    .padding(
                    top = AppDimens.space36
                )
            )

        }
        // For Pull to refresh indicator
        PullToRefreshContainer(
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = appColors().containerBoxBackground,
            contentColor = appColors().progress
        )
    }
}
