/*
 * Adds the Invite tab's composable destination to a navigation graph and passes the caller's
 * padding on to InviteScreen.
 */
package features.home.invite

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination

/** The Invite tab's route. */
object InviteNavGraph {
    /**
     * Defaults to zero padding when the host gives none.
     */
    fun registerRoute(builder: NavGraphBuilder, innerPaddingValues: PaddingValues = PaddingValues()) {
        builder.composable(Destination.TabDestination.TabInvite.route) {
            InviteScreen(innerPaddingValues = innerPaddingValues)
        }
    }
}
