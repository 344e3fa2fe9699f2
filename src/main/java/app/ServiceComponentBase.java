package app;

import com.seldafen.requ.features.request_payment.RequestPaymentDialog_GeneratedInjector;
import com.seldafen.requ.features.user_balance.UserBalanceBottomSheet_GeneratedInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no members; it joins the fragment scope, the fragment injectors and the fragment view model
 * factory entry point.
 */
public abstract class ServiceComponentBase
    implements UserBalanceBottomSheet_GeneratedInjector,
        RequestPaymentDialog_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
