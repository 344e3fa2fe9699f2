/*
 * Registers the wallet tab route on a navigation graph so that navigating to it shows WalletScreen
 * with the padding values given to addToGraph.
 */
package app.wallet

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination
import com.seldafen.requ.features.home.wallet.WalletScreen

object WalletNavigation {
    fun addToGraph(builder: NavGraphBuilder, innerPaddingValues: PaddingValues) {

        builder.composable(Destination.TabDestination.TabWallet.route) {
            WalletScreen(innerPaddingValues = innerPaddingValues)
        }

    }
}
