/*
 * Static setter that puts the login-method interactor into a WelcomeActivity, overwriting the
 * field without any checks.
 */
package com.seldafen.requ;

import com.seldafen.base.account.login.SaveLoginMethodInteractor;

public abstract class WelcomeInjector {

    public static void injectSaveLoginMethodInteractor(WelcomeActivity activity, SaveLoginMethodInteractor saveLoginMethodInteractor) {
        activity.saveLoginMethodInteractor = saveLoginMethodInteractor;
    }

}
