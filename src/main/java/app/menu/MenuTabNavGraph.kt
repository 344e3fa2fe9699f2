/*
 * Registers the Invite and My profile tab routes on a navigation graph builder, passing both the
 * same inner padding from the host.
 */
package app.menu

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination
import com.seldafen.requ.features.home.my_profile.MyProfileScreen
import features.home.invite.InviteNavGraph

/** The menu tabs besides Surveys and Wallet: Invite and My profile. */
object MenuTabNavGraph {
    fun addToGraph(builder: NavGraphBuilder, innerPaddingValues: PaddingValues) {
        // InviteNavGraph registers the Invite route itself.
        InviteNavGraph.registerRoute(builder, innerPaddingValues)
        builder.composable(Destination.TabDestination.TabProfile.route) {
            MyProfileScreen(innerPaddingValues = innerPaddingValues)
        }
    }
}
