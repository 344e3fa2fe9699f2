package app.compose2

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The app's one styled text: [style] gives font and colour. */
@Composable
fun APText(text: String, style: TextStyle, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(text = text, modifier = modifier, style = style, textAlign = textAlign)
}

/** An icon tinted with [color], faded when not [enabled]. */
@Composable
fun icon(@DrawableRes icon: Int, color: Color, enabled: Boolean = true, modifier: Modifier = Modifier) {
    Icon(painterResource(icon), null, modifier, if (enabled) color else color.copy(alpha = 0.38f))
}
