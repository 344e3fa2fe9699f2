/*
 * Draws a rounded cash bar whose fill is the balance divided by the smallest payout minimum from
 * the payment options. The balance sits at the left. The right shows the minimum, or a cashout
 * label when cashout is allowed. The fill width is animated, so a new balance slides the bar.
 * Reaching the minimum changes the fill colour. The bar only responds to taps if the balance has
 * reached the minimum, the caller's showCashout is set and config.showCashout is set.
 */
package app.compose2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.compose.modifiers.conditionalClickable
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.PaymentOption
import com.seldafen.base.user.payment.payoutMinimumCash
import com.seldafen.requ.R

/**
 * A bar filled by the share of the payout minimum that [cash] reaches, with the cash at its start
 * and the minimum at its end. From the minimum on, the bar takes the cashout colour and, with
 * [showCashout], offers the cashout. Without a known cash or minimum it shows the error text.
 */
@Composable
fun APCashProgressLayout(
    cash: Cash,
    paymentOptionList: List<PaymentOption>,
    config: APCashProgressLayoutConfig,
    onCashoutClick: () -> Unit,
    showCashout: Boolean,
    modifier: Modifier = Modifier,
) {
    val minimum = paymentOptionList.payoutMinimumCash
    // Either value missing switches the whole bar to the error text with no fill.
    val error = cash.isEmpty() || minimum.isEmpty()
    val cashoutAvailable = !error && cash >= minimum
    // The fill can take the cashout colour while the tap stays off, when either showCashout flag
    // is false.
    val canCashout = cashoutAvailable && showCashout && config.showCashout
    // Cash 2.50 against a minimum of 10.00 gives 0.25. Cash of 12.00 gives 1.2, which is capped at
    // 1. A minimum of 0 or less gives 0 and skips the division.
    val progress by animateFloatAsState(
        targetValue = if (error || minimum.amount <= 0.0) 0f else (cash.amount / minimum.amount).toFloat().coerceIn(0f, 1f),
        label = "Cash Progress"
    )
    // Clipping to CircleShape also rounds the ends of the inner fill.
    Box(
        modifier
            .height(config.height)
            .clip(CircleShape)
            .background(config.backgroundColor)
            .conditionalClickable(onClick = if (canCashout) onCashoutClick else null)
    ) {
        Box(
            Modifier.fillMaxHeight().fillMaxWidth(progress)
                .background(if (cashoutAvailable) config.progressCashoutColor else config.progressColor)
        )
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            // Equal spacers on both sides centre the error text.
            if (error) {
                Spacer(Modifier.weight(1f))
                Text(stringResource(R.string.cash_progress_error), config.errorModifier,
                    color = config.currentCash.textColor, style = config.currentCash.textStyle)
                Spacer(Modifier.weight(1f))
            } else {
                Text(cash.format(), config.currentCash.modifier,
                    color = config.currentCash.textColor, style = config.currentCash.textStyle)
                Spacer(Modifier.weight(1f))
                // When cashout is possible, the cashout label replaces the minimum amount.
                Text(if (canCashout) stringResource(R.string.cash_progress_cashout) else minimum.format(),
                    config.minimumCash.modifier, color = config.minimumCash.textColor, style = config.minimumCash.textStyle)
            }
        }
    }
}
