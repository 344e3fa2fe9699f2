package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Sizes and paddings are converted once from int values at object initialization.
 */
object AppDimens {

    /**
     * SpaceNone is 0 after conversion and is kept so callers can ask for a zero gap by name.
     */
    val spaceNone = 0.dp
    val space4 = 4.dp
    val space8 = 8.dp
    val space12 = 12.dp
    val space16 = 16.dp
    val space20 = 20.dp
    val space24 = 24.dp
    val space28 = 28.dp
    val space32 = 32.dp
    val space36 = 36.dp
    val space40 = 40.dp
    val space44 = 44.dp
    val space48 = 48.dp
    private val space52 = 52.dp

    /**
     * This value is converted from 36 directly, not through Space36, so changing Space36 leaves it
     * unchanged.
     */
    val horizontalPadding36 = PaddingValues(horizontal = 36.dp)
    /**
     * This line reads Space16 and Space28, so both must stay declared above it. The padding is 16
     * on both sides of the 0 slot and 28 last.
     */
    val verticalPadding16 = PaddingValues(space16, 0.dp, space16, space28)

    val stroke1 = 1.dp
    val stroke2 = 2.dp

    val topBarHeight = 64.dp
    /**
     * ListItemHeight (58) and TopBarHeight (64) are not on the 4-step scale of the Space values.
     */
    val listItemHeight = 58.dp

    private val fabSize = 42.dp
    val buttonHeight = 48.dp

    // Roles that the components read, each one of the sizes above.
    val screenPadding = space16
    val edgePadding = space16
    val innerPadding = space12
    val verticalPadding = space12
    val topSpacing = space24
    val textSpacing = space4
    val borderWidth = stroke1
    val headerTopPadding = space8
    val headerBottomPadding = space24
    val headerSpacing = space8
    val space10 = 10.dp
    val space14 = 14.dp
    val space18 = 18.dp
}
