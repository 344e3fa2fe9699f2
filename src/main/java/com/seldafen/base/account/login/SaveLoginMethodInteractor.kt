/*
 * Stores the last login method and email in shared preferences in a single asynchronous edit, then
 * logs them; LoginWithEmailRepository reads the same email key back.
 */
package com.seldafen.base.account.login

import android.content.SharedPreferences
import com.seldafen.base.app.APLogger
import javax.inject.Inject

class SaveLoginMethodInteractor @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {

    operator fun invoke(email: String?, method: LoginMethod) {
        // Both keys are written in one apply(); a null email removes the stored email key.
        sharedPreferences.edit()
            .putString("key.last_login_method", method.value)
            .putString("last_login_email", email)
            .apply()

        APLogger.logDebug(TAG, "saveLoginMethod(), email=$email, method=$method")
    }

    companion object {
        private const val TAG = "SaveLoginMethodInteractor"
    }
}
