/*
 * Draws a centered strip of payment-type icons and, when the list has more than three entries, a
 * small green circle reading "+N". APPaymentTypeStrip filters and truncates the list, picks an
 * icon height for each type and draws each icon. It calls OtherPaymentBox only with a positive
 * count. The icons sit in their own nested Row, so they are spaced wider apart (space16) than the
 * gap before the badge (space8).
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.withoutScale
import app.theme.AppColors2 as AppColors
import app.theme.AppDimens
import app.theme.AppFonts
import com.seldafen.base.user.payment.PaymentType

@Composable
fun APPaymentTypeStrip(paymentTypeList: List<PaymentType>, modifier: Modifier = Modifier) {
    // Size of the unfiltered list, so any Unknown entries are counted here.
    val listSize = paymentTypeList.size

    // At most three known payment types are shown as icons
    val shownTypes = key(paymentTypeList) {
        paymentTypeList.filter { type -> type != PaymentType.Unknown }.toMutableStateList().take(3)
    }

    // The badge count comes from the full list size: five entries give 2 and a "+2" badge, while
    // three or fewer give zero or less and no badge.
    val otherCount = (listSize - 3)

    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(AppDimens.space8)){
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(AppDimens.space16)){
                shownTypes.forEach { paymentType ->
                    val imageSize: Float = when (paymentType) {
                        PaymentType.Unknown -> 14f
                        PaymentType.Paypal -> 14f
                        PaymentType.Donate -> 14f
                        PaymentType.Skrill -> 10f
                        PaymentType.Revolut -> 10f
                        PaymentType.GiftCard -> 14f
                    }
                    // Icons are drawn in grayscale
                    Image(
                        painter = painterResource(paymentType.iconResLarge),
                        contentDescription = null,
                        modifier = Modifier.height(imageSize.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }),
                    )
                }
            }

            if (otherCount>0){
                OtherPaymentBox(otherCount)
            }
        }
    }
}

@Composable
private fun OtherPaymentBox(hiddenCount: Int) {
    Box(modifier = Modifier
        .size(AppDimens.space20)
        .background(AppColors.green205,
            CircleShape
        ), contentAlignment = Alignment.Center) {
        // Keeps "+N" from being mirrored in right-to-left layouts
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr){
            // The graphicsLayer lifts the text 1dp only when drawn, so its measured size and its
            // centering in the box are unchanged.
            APText("+$hiddenCount",
                AppFonts.caption.copy(fontWeight = FontWeight.Bold).withoutScale,
                Modifier.graphicsLayer { translationY = -1.dp.toPx() }
            )
        }
    }
}
