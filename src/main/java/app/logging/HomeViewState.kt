package app.logging

import app.navigation.Destination
import com.seldafen.base.Constants
import app.compose.state.NavTab as APMenuType

/**
 * selectedTab picks the tab inside Host; startDestination picks the outer route.
 */
data class HomeViewState(
    val loggedIn: Boolean,
    val selectedTab: Destination,
    val selectedMenu: APMenuType,
    val startArgument: String? = null,
    val startDestination: Destination = Destination.TabDestination.Host,
    val deeplinkType: Constants.DeepLink? = null
)
