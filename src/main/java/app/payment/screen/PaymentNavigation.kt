/*
 * Registers the payment screen as a bottom-sheet destination with one string argument and reads
 * that argument back from a SavedStateHandle; both methods depend on the shared key "paymentId",
 * so changing it in only one place breaks the lookup.
 */
package app.payment.screen

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.Destination
import app.compose.state.addBottomSheetDestination

/**
 * Navigation definitions for screen. NavGraph destination, NavRoute, NavArguments etc.
 */
object PaymentNavigation {
    fun addPaymentDestination(builder: NavGraphBuilder) {
        builder.addBottomSheetDestination(
            Destination.AppDestination.Payment.route,
            arguments = listOf(
                navArgument("paymentId") { type = NavType.StringType }
            ),
            content = PaymentScreenComposables.bottomSheetContent
        )
    }

    /**
     * Returns null when the handle holds no value under that key.
     */
    fun getPaymentId(savedStateHandle: SavedStateHandle): String? = savedStateHandle["paymentId"]
}
