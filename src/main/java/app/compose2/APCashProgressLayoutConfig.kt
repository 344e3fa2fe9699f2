/*
 * Holds the height, colors, cashout flag and error modifier of a cash progress layout, with the
 * two nested types carrying text color, style and modifier for the current and minimum cash
 * labels.
 */
package app.compose2

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class APCashProgressLayoutConfig constructor(
    val height: Dp,
    val backgroundColor: Color,
    val progressColor: Color,
    val progressCashoutColor: Color,
    val showCashout: Boolean,
    val currentCash: CurrentCash,
    val minimumCash: MinimumCash,
    val errorModifier: Modifier
) {

    /**
     * The internal constructors let only code in this module build the label configs, while
     * callers elsewhere can still read them.
     */
    data class CurrentCash internal constructor(
        val textColor: Color,
        val textStyle: TextStyle,
        val modifier: Modifier
    )

    data class MinimumCash internal constructor(
        val textColor: Color,
        val textStyle: TextStyle,
        val modifier: Modifier
    )
}
