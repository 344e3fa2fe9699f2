/*
 * Shows a rounded, tinted chip holding a whole-number count followed by a star icon, rounding the
 * Double up before display.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.R
import kotlin.math.ceil
import kotlin.math.roundToInt
import app.theme.appColors
import app.theme.AppFonts

@Composable
fun starsBlock(count: Double, modifier : Modifier = Modifier) {
    // ceil rounds up and coerceAtLeast keeps a floor of one, so 3.2 shows 4, 4.0 shows 4, and both
    // 0.0 and -2.5 show 1. remember recomputes the text only when count changes.
    val text = remember(count) { ceil(count).roundToInt().coerceAtLeast(1).toString() }
    Row(
        modifier.background(Color(255, 250, 225), RoundedCornerShape(5.dp)).padding(start = 5.dp, end = 5.dp, top = 2.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        APText(text, AppFonts.count)
        icon(R.drawable.ic_star_rate, appColors().text.default, false)
    }
}
