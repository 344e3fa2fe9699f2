/*
 * Signs the user into Firebase with the Google account carried in the Intent from the Google
 * sign-in screen, then records Google as the login method under the user's email. The invoke
 * operator runs these steps in order: read the account, build a credential from its ID token,
 * suspend on the sign-in, save the method. Any throwable raised along the way comes back as a
 * failed Result instead of being thrown.
 */
package com.seldafen.base.account.login.google

import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.account.login.SaveLoginMethodInteractor
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.provider.GoogleSignInProvider
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class LoginWithGoogleIdTokenInteractor
@Inject
constructor(
    private val firebaseAuth: FirebaseAuth,
    private val googleSignInProvider: GoogleSignInProvider,
    private val saveLoginMethodInteractor: SaveLoginMethodInteractor
) {

    suspend operator fun invoke(data: Intent?): Result<Unit> {
        return runCatching {
            logDebug("invoke() data=$data")
            // A null account throws here, which runCatching turns into a failed Result.
            val account: GoogleSignInAccount = googleSignInProvider.getSignInAccount(data)!!
            val idToken: String? = account.idToken
            logDebug("invoke() accountId=${account.id}, hasIdToken=${idToken != null}")
            // Only the ID token is passed; the access-token argument is null.
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            // await suspends until the Firebase task finishes and rethrows its failure, so saving
            // happens only after a successful sign-in.
            val result = firebaseAuth
                .signInWithCredential(credential)
                .await()
            logDebug("invoke() signInWithCredential success, authResult=${result.user?.uid}")
            // The email is null when the result has no user.
            saveLoginMethodInteractor.invoke(result.user?.email, LoginMethod.Google)
        }
    }

    // Debug builds only: writes to logcat and to the Crashlytics log, falling back to stdout on failure.
    private fun logDebug(message: String) {
        // The type is fixed to Debug, so only the Log.d branch below runs.
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // When APLogger.short is set, the thread prefix is left out.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(TAG, text)
                        APLogger.Type.Verbose -> Log.v(TAG, text)
                        APLogger.Type.Debug -> Log.d(TAG, text)
                        APLogger.Type.Warning -> Log.w(TAG, text, null)
                        APLogger.Type.Error -> Log.e(TAG, text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$TAG: $text")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[$TAG]: $message")
                }
            }
        }
    }

    companion object {
        private const val TAG = "LoginWithGoogleIdTokenInteractor"
    }
}
