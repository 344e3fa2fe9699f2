package app.compose.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The shape of the tab content above the menu bar: its bottom corners are rounded. */
fun MenuShape(): Shape = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp)

/** A raised surface of [color] in [shape] that clips its content. */
fun Modifier.menuSurface(shape: Shape, color: Color, elevation: Dp): Modifier =
    shadow(elevation, shape).background(color, shape).clip(shape)
