package app.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Shapes are built once at object initialization.
 */
object AppShapes {

    val circleShape = CircleShape
    val extraSmallShape = RoundedCornerShape(6.dp)
    val tinyShape = RoundedCornerShape(5.dp)
    val largeShape = RoundedCornerShape(8.dp)
    val xLargeShape = RoundedCornerShape(13.dp)
    /**
     * MediumShape and LargeShape both use 8 but are separate instances, so either can change
     * alone. ExtraSmall, Button, Chip, Card and Dialog likewise share 6.
     */
    val mediumShape = RoundedCornerShape(8.dp)
    val buttonShape = RoundedCornerShape(6.dp)
    val chipShape = RoundedCornerShape(6.dp)
    val cardShape = RoundedCornerShape(6.dp)
    val dialogShape = RoundedCornerShape(6.dp)
    /**
     * Only the first and fourth corner values are 6, and the second and third are 0.
     */
    val startRoundedShape = RoundedCornerShape(6.dp, 0.dp, 0.dp, 6.dp)
    /**
     * Only the first two corner values are 6, and the last two are 0.
     */
    val topRoundedShape = RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp)

    // Roles that the components read, each one of the shapes above.
    val textBox = extraSmallShape
    val countryCode = extraSmallShape
}
