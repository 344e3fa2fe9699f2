package com.seldafen.base.app.provider

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface GoogleSignInProvider {
    /**
     * Suspends until the account is known.
     */
    suspend fun getSignInAccount(intent: Intent?): GoogleSignInAccount?
}
