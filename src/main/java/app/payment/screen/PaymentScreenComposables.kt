/*
 * Holds composable lambdas for the payment bottom sheet: one used as the navigation destination's
 * content and two preview bodies that build view state from mock balance data through
 * PaymentViewStateMapper.
 */
package app.payment.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.seldafen.base.user.balance.UserBalanceMocks

/**
 * Compose functions for PaymentScreen.
 */
object PaymentScreenComposables {
    /**
     * The back stack entry parameter is not read here.
     */
    val bottomSheetContent: @Composable ColumnScope.(backStackEntry: NavBackStackEntry) -> Unit = {
        PaymentScreen()
    }

    /**
     * remember keeps each mapped state across recompositions; reading indexes 0 and 1 needs at
     * least two mock payment requests, or it throws.
     */
    val previewPaymentScreen: @Composable ColumnScope.() -> Unit = {
        val state0 =
            remember { mutableStateOf(PaymentViewStateMapper.toState(UserBalanceMocks.INSTANCE.default.paymentRequests[0])) }
        state0.PaymentContent {}

        val state1 =
            remember { mutableStateOf(PaymentViewStateMapper.toState(UserBalanceMocks.INSTANCE.default.paymentRequests[1])) }
        state1.PaymentContent {}
    }

    /**
     * Shows the pending variant for the first mock request only.
     */
    val previewSinglePayment: @Composable ColumnScope.() -> Unit = {
        val state0 =
            remember { mutableStateOf(PaymentViewStateMapper.toState(UserBalanceMocks.INSTANCE.default.paymentRequests[0])) }
        state0.PaymentPendingContent {}
    }
}
