package features.cashout

import androidx.navigation.NavGraphBuilder
import app.compose.state.addBottomSheetDestination
import app.navigation.Destination

/** Registers the cashout sheet that the wallet opens. */
object CashoutNavGraph {
    fun addCashout(builder: NavGraphBuilder) {
        builder.addBottomSheetDestination(Destination.AppDestination.CashoutSheet.route) {
            CashoutScreen()
        }
    }
}
