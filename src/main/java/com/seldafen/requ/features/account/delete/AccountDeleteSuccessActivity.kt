/*
 * Shows the account-deletion success screen inside the app theme, passing the activity itself and
 * the feature-toggle interactor inherited from AccountDeleteActivityBase, and returns a fixed tag
 * string from getTag2.
 */
package com.seldafen.requ.features.account.delete

import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme.AppTheme as RequTheme
import ui.AccountDeleteSuccess

class AccountDeleteSuccessActivity : AccountDeleteActivityBase() {

    override fun getTag2(): String = "AccountDeleteSuccessActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RequTheme {
                AccountDeleteSuccess(
                    this@AccountDeleteSuccessActivity,
                    isFeatureToggleEnabledInteractor
                )
            }
        }
    }

    companion object
}
