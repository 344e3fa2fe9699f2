package app.logging

import app.navigation.Destination
import com.seldafen.base.Constants
import com.seldafen.requ.compose.state.APMenuType

/**
 * startTabDestination picks the tab inside Host; startDestination picks the outer route.
 */
data class HomeViewState(
    val loggedIn: Boolean,
    val startTabDestination: Destination,
    val selectedMenu: APMenuType,
    val startArgument: String? = null,
    val startDestination: Destination = Destination.TabDestination.Host,
    val deepLinkType: Constants.DeepLink? = null
)
