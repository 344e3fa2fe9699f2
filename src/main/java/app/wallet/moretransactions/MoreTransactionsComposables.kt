/*
 * Defines two composable lambdas for the more-transactions views. bottomSheetContent ignores its
 * back-stack entry and shows MoreTransactionsScreen in the sheet's column scope.
 * transactionsContent takes the default TransactionsMocks list, runs it through groupByMonth and
 * shows the result on the window background colour.
 */
package app.wallet.moretransactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.theme.appColors
import com.seldafen.base.user.payment.transactions.TransactionsMocks
import com.seldafen.requ.features.home.wallet.groupByMonth

/** Composable content used by the more-transactions bottom sheet. */
object MoreTransactionsComposables {

    val bottomSheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        MoreTransactionsScreen()
    }

    val transactionsContent: @Composable () -> Unit = {
        val transactions = TransactionsMocks.INSTANCE.default
        Box(modifier = Modifier.background(appColors().windowBackground)) {
            // toMutableStateList puts the grouped result into a snapshot state list, so changes
            // MoreTransactionsContent makes to it can trigger recomposition.
            MoreTransactionsContent(items = groupByMonth(transactions).toMutableStateList())
        }
    }
}
