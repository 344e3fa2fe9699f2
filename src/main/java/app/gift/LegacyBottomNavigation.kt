/*
 * Hosts the Compose MenuBar inside a ComposeView for view-based screens, with the given selected
 * tab and click callback, drawn square-cornered on white.
 */
@file:JvmName("LegacyBottomNavigation")

package app.gift

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import app.compose.state.NavTab
import app.compose.menu.MenuBar

fun setBottomNavigationContent(composeView: ComposeView, selectedMenu: NavTab, onMenuItemClick: (NavTab) -> Unit) {
    // Replaces any earlier content, so calling again with another tab redraws the bar.
    composeView.setContent {
        MenuBar(
            menuState = selectedMenu,
            onMenuItemClick = onMenuItemClick,
            shape = RectangleShape,
            modifier = Modifier.background(Color.White)
        )
    }
}
