/*
 * Gives a saveable menu scaffold state that follows the caller's tab.
 */
package app.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberMenuNavigationScaffoldState(
    selectedMenuType: NavTab,
): MenuNavigationScaffoldState =
    rememberSaveable(
        saver = MenuNavigationScaffoldState.Saver(),
    ) {
        MenuNavigationScaffoldState(
            initiallySelectedMenu = selectedMenuType,
        )
    }.apply {
        // This runs on every recomposition, so the passed tab overrides a restored tab or one set
        // through selectMenu.
        selectMenu(selectedMenuType)
    }
