/*
 * Holds the selected NavTab in Compose state, so readers recompose when it changes. selectMenu is
 * the only public writer.
 */
package app.compose.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class MenuNavigationScaffoldState(initiallySelectedMenu: NavTab) {
    private val selectedMenuState: MutableState<NavTab> = mutableStateOf(initiallySelectedMenu)

    private fun setSelectedMenuState(menu: NavTab) {
        selectedMenuState.value = menu
    }

    fun getSelectedMenuState(): NavTab {
        return selectedMenuState.value
    }

    fun selectMenu(selectedMenuType: NavTab) {
        setSelectedMenuState(selectedMenuType)
    }

    companion object {
        /**
         * Only the selected tab is saved; restore starts a new state at that tab.
         */
        fun Saver() = Saver<MenuNavigationScaffoldState, NavTab>(
            save = { it.getSelectedMenuState() },
            restore = { MenuNavigationScaffoldState(it) },
        )
    }
}
