/*
 * Registers the more-transactions bottom sheet while a NavGraphBuilder is being built. It binds
 * the MoreTransactionsSheet route to MoreTransactionsComposables.bottomSheetContent.
 */
package app.wallet.moretransactions

import androidx.navigation.NavGraphBuilder
import app.compose.state.addBottomSheetDestination
import app.navigation.Destination

object MoreTransactionsNavGraph {

    fun addTo(builder: NavGraphBuilder) {
        with(builder) {

            addBottomSheetDestination(
                route = Destination.AppDestination.MoreTransactionsSheet.route,
                content = MoreTransactionsComposables.bottomSheetContent
            )
        }
    }
}
