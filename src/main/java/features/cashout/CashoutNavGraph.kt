package features.cashout

import androidx.navigation.NavGraphBuilder
import app.compose.state.addBottomSheetDestination
import app.navigation.Destination

/** The cash-out flow, opened as a bottom sheet. */
object CashoutNavGraph {
    fun addCashout(builder: NavGraphBuilder) {
        builder.addBottomSheetDestination(Destination.AppDestination.CashoutSheet.route) {
            CashoutScreen()
        }
    }
}
