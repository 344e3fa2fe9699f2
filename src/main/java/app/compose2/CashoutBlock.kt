/*
 * Draws a top bar row with a tappable bell icon followed by a cash progress layout. The bell's
 * badge image fades in over 200 ms while notificationCount is above zero and fades out when it is
 * zero or less. Taps on the bell box go to onNotificationClick and show an unbounded ripple. The
 * progress layout gets cash, the payment options and a config built from the theme's top-bar
 * colors and label font. onCashoutClick and showCashout are passed to it unchanged.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.compose2

import com.seldafen.requ.R
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.modifiers.screenPaddings
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.PaymentOption
import app.theme.appColors

/**
 * With the defaults, the badge starts hidden (count 0), showCashout is false and false is passed
 * to screenPaddings.
 */
@Composable
fun CashoutBlock(
    cash: Cash,
    paymentOptionList: List<PaymentOption>,
    onNotificationClick: () -> Unit,
    onCashoutClick: () -> Unit,
    modifier: Modifier = Modifier,
    showCashout: Boolean = false,
    notificationCount: Long = 0L,
    applyScreenPadding: Boolean = false
) {
    // The background comes before the paddings in the chain, so its color fills the padded area as
    // well as the content. The 8 step spacing is applied between the bell box and the progress
    // layout.
    Row(
        modifier =
        modifier
            .background(color = appColors().top.background)
            .screenPaddings(applyScreenPadding)
            .padding(AppDimens.space12),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.space8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // remember keeps one interaction source across recompositions, so the ripple state tied to
        // the clickable is not reset each time the row recomposes.
        val interactionSource = remember { MutableInteractionSource() }
        // Example: when the count goes from 0 to 3, the alpha animates from 0 to 1 over 200 ms,
        // and when it drops back to 0 the alpha returns to 0. On first composition the value
        // starts at its target, so there is no fade.
        val notificationTextAlpha by
        animateFloatAsState(
                targetValue = if (notificationCount > 0L) 1f else 0f,
                animationSpec = tween(200),
                label = "Notification Count Alpha"
            )

        // The 26 dp bell is centered in a 34 dp box, which leaves 4 dp on each side. Because the
        // ripple is unbounded, it can draw past the box edges.
        Box(
            Modifier.size(34.dp).clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = false),
                onClick = onNotificationClick
            )
        ) {
            // A null contentDescription means neither bell image is announced by accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.bell),
                contentDescription = null,
                modifier = Modifier.size(26.dp).align(Alignment.Center)
            )
            // Badge fades in while there are notifications
            Image(
                painter = painterResource(id = R.drawable.bell_badge),
                contentDescription = null,
                modifier =
                Modifier.align(Alignment.TopEnd).offset(x = 1.dp, y = -2.dp).graphicsLayer {
                    // Reading the animated value inside the graphicsLayer block defers the state
                    // read to the layer update. Each animation frame therefore refreshes only the
                    // layer and does not recompose the Box.
                    alpha = notificationTextAlpha
                }
            )
        }

        // The config's own showCashout is always true, while the composable's showCashout
        // parameter is forwarded separately. In the minimum-cash modifier, the outer padding
        // leaves an 8 dp gap after the tinted shape, and the inner 4 dp padding spaces the text
        // inside it. errorModifier shifts the error content 20 dp to the left.
        APCashProgressLayout(
            cash = cash,
            paymentOptionList = paymentOptionList,
            config =
            APCashProgressLayoutConfig(
                height = AppDimens.space36,
                backgroundColor = appColors().top.progressBackground,
                progressColor = appColors().top.progressFill,
                progressCashoutColor = appColors().top.progressCashoutFill,
                showCashout = true,
                currentCash =
                APCashProgressLayoutConfig.CurrentCash(
                    textColor = appColors().top.cashText,
                    textStyle = AppFonts.label,
                    modifier =
                    Modifier.padding(
                        PaddingValues(
                            start = AppDimens.space8,
                            end = AppDimens.space12
                        )
                    )
                ),
                minimumCash =
                APCashProgressLayoutConfig.MinimumCash(
                    textColor = appColors().top.payoutMinimumText,
                    textStyle = AppFonts.label,
                    modifier =
                    Modifier.padding(
                            start = AppDimens.spaceNone,
                            end = AppDimens.space8
                        )
                        .background(
                            color = appColors().top.payoutMinimumBackground,
                            shape = AppShapes.tinyShape
                        )
                        .padding(horizontal = AppDimens.space4)
                ),
                errorModifier = Modifier.offset(x = -20.dp)
            ),
            onCashoutClick = onCashoutClick,
            showCashout = showCashout
        )
    }
}
