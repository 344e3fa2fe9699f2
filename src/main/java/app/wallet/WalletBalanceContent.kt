/*
 * Renders the wallet balance header: a title above a box that stacks an arc sized 216 dp under a
 * column showing the formatted cash amount and its upper-cased currency code. Every value is read
 * from the WalletViewState inside the passed State, and reading viewState.value during composition
 * makes this function recompose when that state changes. An empty cash value is treated as
 * loading, which turns on a shimmer behind the amount column.
 */
package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose2.CashArc
import app.compose2.RollingText
import app.compose2.APText as Text
import app.compose.modifiers.shimmerBackground
import app.compose.withLowerScale
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import com.seldafen.requ.R
import com.seldafen.requ.features.home.wallet.WalletViewState

@Composable
internal fun WalletBalanceContent(
    viewState: State<WalletViewState>,
    modifier: Modifier = Modifier
) {
    // Loading is derived only from cash.isEmpty(); no separate flag is read, so whatever makes the
    // cash value empty also shows the shimmer and card shape below.
    val isLoading = viewState.value.cash.isEmpty()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title has no bottom padding; the gap to the arc comes from the box's top padding of
        // space20.
        Text(
            text = stringResource(R.string.title_home_cashout),
            style = AppFonts.title,
            modifier = Modifier.padding(
                start = AppDimens.space16,
                top = AppDimens.space16,
                end = AppDimens.space16
            )
        )

        // Later children of a Box draw over earlier ones, so the text column sits on top of the
        // arc, both centred.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppDimens.space16,
                    top = AppDimens.space20,
                    end = AppDimens.space16
                ),
            contentAlignment = Alignment.Center
        ) {
            // When canCashout is false the arc gets 0f and 1f instead of the real values, e.g. a
            // balance of 12.5 with canCashout false still passes cash 0f and separationCash 1f.
            CashArc(
                cash = if (viewState.value.canCashout) viewState.value.cash.amount.toFloat() else 0f,
                separationCash = if (viewState.value.canCashout) viewState.value.payoutMinimumCash.amount.toFloat() else 1f,
                modifier = Modifier.size(216.dp)
            )

            // The minimum width of 164 dp gives the shimmer a visible area even when the text
            // inside is short; the card shape is used only while loading, otherwise RectangleShape
            // with the shimmer disabled.
            Column(
                modifier = Modifier
                    .sizeIn(minWidth = 164.dp)
                    .shimmerBackground(
                        shape = if (isLoading) AppShapes.cardShape else RectangleShape,
                        enabled = isLoading,
                        alphaDurationMillis = 500
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RollingText(
                    text = viewState.value.cash.format(),
                    style = AppFonts.heading.copy(fontSize = 46.sp.withLowerScale)
                )

                // Upper-casing means a code stored as "usd" is shown as "USD".
                Text(
                    text = viewState.value.cash.currencyCode.uppercase(),
                    style = AppFonts.body,
                    modifier = Modifier.padding(
                        start = AppDimens.space16,
                        end = AppDimens.space16,
                    )
                )
            }
        }
    }
}
