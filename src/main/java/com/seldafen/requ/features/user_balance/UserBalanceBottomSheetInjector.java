/*
 * Lets the injection code assign the install-key interactor to the package-private field of a
 * UserBalanceBottomSheet.
 */
package com.seldafen.requ.features.user_balance;

import com.seldafen.base.app.install_key.GetInstallKeyInteractor;

public abstract class UserBalanceBottomSheetInjector {

    public static void injectGetInstallKeyInteractor(UserBalanceBottomSheet fragment, GetInstallKeyInteractor interactor) {
        fragment.installKeyInteractor = interactor;
    }

}
