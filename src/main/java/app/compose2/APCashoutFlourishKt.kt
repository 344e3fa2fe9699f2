/*
 * Shows a cash amount inside a full-width colored box whose look comes from a CashoutFlourish
 * variant, and lets a tap swap to a different random variant. The chosen variant lives in
 * remembered state, so each swap recomposes the box with the new background color and the new
 * variant's layout. FlourishTitle and FlourishText render the heading and amount text, taking the
 * text alignment from the style they are given.
 */
package app.compose2

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.withoutScale
import app.compose.modifiers.conditionalClickable
import com.seldafen.base.user.payment.Cash

@Composable
fun APCashoutFlourish(
    cash: Cash,
    modifier: Modifier = Modifier,
    appearance: CashoutFlourish = CashoutFlourish.all.random()
) {
    // remember keeps only the first appearance, so a different appearance passed on a later
    // recomposition, including a new random default, is ignored.
    val variant = remember { mutableStateOf(appearance) }
    // Switches to a randomly chosen variant other than the current one; keeps the current one if none is left
    val nextVariant = remember {
        {
            // random() throws on an empty list, for example when all has a single entry, and
            // runCatching turns that into null so the elvis keeps the current variant.
            variant.value = runCatching {
                CashoutFlourish.all.filter { it != variant.value }.random()
            }.getOrNull() ?: variant.value
        }
    }
    // Clickable comes before background and padding, so the 36dp top padding is both tappable and
    // filled with the variant color.
    val boxModifier = modifier
        .conditionalClickable(onClick = nextVariant)
        .background(variant.value.color)
        .padding(top = 36.dp)
        .fillMaxWidth()

    // The variant is the receiver, so its layout draws the cash inside this centered box.
    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center,
        content = { with(variant.value) { layout(cash) } }
    )
}

@Composable
internal fun FlourishTitle(
    appearance: TextStyle,
    modifier: Modifier = Modifier
) {
    // The alignment is passed separately, read from the style as it was given.
    APText(
        "Your effort paid off!",
        appearance.withoutScale,
        modifier,
        textAlign = appearance.textAlign
    )
}

/** The cash amount of a flourish, in [color]. */
@Composable
internal fun FlourishText(text: String, appearance: TextStyle, modifier: Modifier = Modifier, color: Color) {
    APText(text, appearance.withoutScale.copy(color = color), modifier, textAlign = appearance.textAlign)
}
