/*
 * Builds fragment-scoped ViewModel lazies by hand, the way the viewModels() delegate does, and
 * starts collectors for each ViewModel's actions flow in the fragment's lifecycleScope.
 */
package app.gift

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.seldafen.requ.features.request_payment.RequestPaymentState
import com.seldafen.requ.features.request_payment.RequestPaymentViewModel
import com.seldafen.requ.features.user_balance.TransactionListEvent
import com.seldafen.requ.features.user_balance.UserBalanceTransactionViewModel
import kotlinx.coroutines.launch

object ViewModelFactories {

    fun requestPaymentViewModel(fragment: Fragment): Lazy<RequestPaymentViewModel> {
        // The store owner is the fragment itself, so the ViewModel lives as long as the fragment
        // and is shared by repeated lookups from it.
        val ownerProducer = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { fragment }
        // Nothing is created until the Lazy is read. Reading it before the fragment is attached
        // throws, since the fragment has no viewModelStore then.
        return fragment.createViewModelLazy(
            RequestPaymentViewModel::class,
            { ownerProducer.value.viewModelStore },
            { (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory })
    }

    fun userBalanceViewModel(fragment: Fragment): Lazy<UserBalanceTransactionViewModel> {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { fragment }
        return fragment.createViewModelLazy(
            UserBalanceTransactionViewModel::class,
            { owner.value.viewModelStore },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory })
    }

    /**
     * Collection is tied to the fragment's lifecycle, not its view's, and each call starts another
     * collector, so call it once per fragment instance.
     */
    fun Fragment.observeRequestPayment(viewModel: RequestPaymentViewModel, onAction: (RequestPaymentState) -> Unit) {
        lifecycleScope.launch { viewModel.actions.collect { onAction(it) } }
    }

    /**
     * Same pattern as above, for transaction list events.
     */
    fun Fragment.observeUserBalance(viewModel: UserBalanceTransactionViewModel, onAction: (TransactionListEvent) -> Unit) {
        lifecycleScope.launch { viewModel.actions.collect { onAction(it) } }
    }
}
