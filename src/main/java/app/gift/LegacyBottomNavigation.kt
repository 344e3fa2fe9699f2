package app.gift

import androidx.compose.foundation.background
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.bottomnav.BottomNavState
import app.compose.state.NavTab
import app.compose2.AppBottomNavigation

/**
 * Replaces any earlier content of composeView. The tab is fixed per call, so call again to change
 * it.
 */
fun setBottomNavigationContent(composeView: ComposeView, selectedMenu: NavTab, onMenuItemClick: (NavTab) -> Unit) {
    composeView.setContent {
        // remember keeps one BottomNavState across recompositions of this content.
        val bottomNavState = remember { BottomNavState() }
        AppBottomNavigation(
            menu = selectedMenu,
            onMenuClick = onMenuItemClick,
            state = bottomNavState,
            modifier = Modifier.background(Color.f()),
            isDarkMode = false
        )
    }
}
