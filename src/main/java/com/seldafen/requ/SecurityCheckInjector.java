/*
 * Static setters that put the three interactors into the package-visible fields of a
 * SecurityCheckActivity. Each one simply overwrites its field with the given value, with no null
 * check. They therefore have to run before the activity first reads those fields.
 */
package com.seldafen.requ;

import com.seldafen.base.account.phone.verify.VerifyPhoneNumberInteractor;
import com.seldafen.base.account.phone.verify.code.VerifyPhoneNumberCodeInteractor;
import com.seldafen.base.account.security.GetSecurityStatusInteractor;

public abstract class SecurityCheckInjector {

    public static void injectGetSecurityStatusInteractor(SecurityCheckActivity activity, GetSecurityStatusInteractor securityStatusInteractor) {
        activity.securityStatusInteractor = securityStatusInteractor;
    }

    public static void injectVerifyPhoneNumberCodeInteractor(SecurityCheckActivity activity, VerifyPhoneNumberCodeInteractor verifyPhoneNumberCodeInteractor) {
        activity.verifyPhoneNumberCodeInteractor = verifyPhoneNumberCodeInteractor;
    }

    public static void injectVerifyPhoneNumberInteractor(SecurityCheckActivity activity, VerifyPhoneNumberInteractor verifyPhoneNumberInteractor) {
        activity.verifyPhoneNumberInteractor = verifyPhoneNumberInteractor;
    }

}
