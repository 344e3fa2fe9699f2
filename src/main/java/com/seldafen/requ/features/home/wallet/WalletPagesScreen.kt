/*
 * A tab row switches between the two pages. Each page draws from the live lists passed in once its
 * loading flag in WalletViewState is false, and from the state's own lists until then.
 * ActivityMonth, ActivityRow and PaymentRow draw the rows, and typeText gives transaction labels.
 * Payment taps and the all-activity button are passed back to the caller through the two
 * callbacks.
 */
package com.seldafen.requ.features.home.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.modifiers.conditionalClickable
import app.compose.modifiers.shimmerBackground
import app.compose2.APDivider
import app.compose2.APText
import app.compose2.DefaultSecondaryButton
import app.logging2.stringResource
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import app.theme.appColors
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.transactions.Transaction
import com.seldafen.requ.R

/**
 * The wallet's two pages below the balance: recent activity grouped by month, and the latest
 * payment requests. While a page is still loading, the state's placeholder items are shown.
 */
@Composable
internal fun WalletPagesScreen(
    state: State<WalletViewState>,
    transactions: SnapshotStateList<WalletItem>,
    payments: SnapshotStateList<WalletItem.Payment>,
    onPaymentItemClick: (WalletItem.Payment) -> Unit,
    onAllActivityClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tab index: 0 is recent activity and 1 is payments. rememberSaveable keeps it across
    // configuration changes and process recreation.
    var page by rememberSaveable { mutableIntStateOf(0) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.space8)) {
        TabRow(selectedTabIndex = page, containerColor = Color.Transparent) {
            Tab(selected = page == 0, onClick = { page = 0 }) {
                APText(stringResource(R.string.text_recent_activity), AppFonts.label, Modifier.padding(AppDimens.space12))
            }
            Tab(selected = page == 1, onClick = { page = 1 }) {
                APText(stringResource(R.string.wallet_payments_page), AppFonts.label, Modifier.padding(AppDimens.space12))
            }
        }
        if (page == 0) {
            val loading = state.value.transactionsLoading
            // Both sources are lists of WalletItem, so placeholders and real entries go through
            // the same when below.
            val items: List<WalletItem> = if (loading) state.value.transactions else transactions
            // Payment entries on this page are drawn with loading false, so they are clickable and
            // never shimmer, whatever the page's loading flag.
            items.forEach { item ->
                when (item) {
                    is WalletItem.ActivityItem.Header -> APText(stringResource(item.text), AppFonts.subtitle)
                    is WalletItem.ActivityItem.Item -> ActivityMonth(item)
                    is WalletItem.Payment -> PaymentRow(item, loading = false, onClick = onPaymentItemClick)
                }
            }
            // Disabled while placeholders are shown.
            DefaultSecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.wallet_all_activity),
                enabled = !loading,
                onClick = onAllActivityClick
            )
        } else {
            val loading = state.value.paymentsLoading
            val items = if (loading) state.value.payments else payments
            // The empty message appears only after loading ends, so it never stands in for the
            // placeholder rows.
            if (!loading && items.isEmpty()) {
                APText(stringResource(R.string.wallet_no_payments), AppFonts.body)
            }
            // While loading, each placeholder row shimmers, ignores taps and hides its amount.
            items.forEach { PaymentRow(it, loading, onPaymentItemClick) }
        }
    }
}

/** One month: survey completes and referral bonuses summed up, every other entry on its own. */
@Composable
private fun ActivityMonth(item: WalletItem.ActivityItem.Item) {
    Column(verticalArrangement = Arrangement.spacedBy(AppDimens.space4)) {
        // Empty groups are dropped, so first() never runs on an empty list. For example, two
        // survey completes of 1.50 and 2.00 give one row titled with the type text and "(2)",
        // showing 3.50 in the first entry's currency code.
        listOf(item.surveyCompletes, item.referralBonuses).filter { it.isNotEmpty() }.forEach { group ->
            ActivityRow(
                title = "${typeText(group.first().type)} (${group.size})",
                cash = Cash(group.sumOf { it.cash.amount }, group.first().cash.currencyCode)
            )
        }
        // Every other transaction gets its own row, dated only when it has a timestamp.
        item.otherTransactions.forEach { transaction ->
            ActivityRow(
                title = typeText(transaction.type),
                cash = transaction.cash,
                date = transaction.timestamp?.formatAsFullDate()
            )
        }
        APDivider()
    }
}

/**
 * A stringRes of 0 marks a type with no resource, and its raw value is shown instead.
 */
@Composable
internal fun typeText(type: Transaction.Type): String =
    if (type.stringRes == 0) type.value else stringResource(type.stringRes)

@Composable
private fun ActivityRow(title: String, cash: Cash, date: String? = null) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the title column all the width left after the amount.
        Column(modifier = Modifier.weight(1f)) {
            APText(title, AppFonts.body)
            date?.let { APText(it, AppFonts.caption) }
        }
        APText(cash.format(), AppFonts.body.copy(color = appColors().text.transactionCash))
    }
}

@Composable
private fun PaymentRow(payment: WalletItem.Payment, loading: Boolean, onClick: (WalletItem.Payment) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shimmerBackground(enabled = loading, shape = AppShapes.cardShape)
            .conditionalClickable(onClick = { onClick(payment) }, enabled = !loading)
            .padding(vertical = AppDimens.space8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.space12)
    ) {
        Image(painterResource(payment.paymentType.iconRes), null, Modifier.size(32.dp))
        Column(modifier = Modifier.weight(1f)) {
            APText(stringResource(payment.paymentStatus.titleRes), AppFonts.body)
            APText(payment.timestamp.formatAsFullDate(), AppFonts.caption)
        }
        // The amount is blank while loading, so the placeholder shows only its shimmer.
        APText(if (loading) "" else payment.cash.format(), AppFonts.body)
    }
}
