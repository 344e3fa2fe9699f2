/*
 * Draws the bottom navigation bar with one equal-width item for each NavTab entry. Each item is an
 * icon and label, tinted selected or unselected by comparison with menuState. A tap reports its
 * tab to the caller, which is expected to update menuState; the bar keeps no selection of its own.
 */
package app.compose.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.state.NavTab
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors

/** The bottom tab bar: one item a [NavTab], the one of [menuState] highlighted. */
@Composable
fun MenuBar(menuState: NavTab, onMenuItemClick: (NavTab) -> Unit, shape: Shape, modifier: Modifier = Modifier) {
    val colors = appColors().menu
    // The background is applied before navigationBarsPadding, so the bar colour reaches under the
    // system navigation bar while the items sit above it.
    Row(
        modifier.fillMaxWidth().background(colors.background, shape).navigationBarsPadding()
            .padding(vertical = AppDimens.space8)
    ) {
        // The items follow the enum's declaration order, so a new NavTab entry adds an item with
        // no change here.
        NavTab.entries.forEach { tab ->
            val tint = if (tab == menuState) colors.selectedTint else colors.unselectedTint
            // Tapping the tab that is already selected still calls onMenuItemClick.
            Column(
                Modifier.weight(1f).clickable { onMenuItemClick(tab) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The content description is null because the label below already names the tab.
                Icon(painterResource(tab.iconRes), null, tint = tint)
                Text(stringResource(tab.titleRes), color = tint, style = AppFonts.caption)
            }
        }
    }
}
