/*
 * Handles passwordless sign-in through a Firebase email link. resolveIsSignInWithEmailLink keeps
 * an incoming deep link only when Firebase accepts it as a sign-in link. emailLoginState combines
 * that kept link with the email stored in shared preferences. signInWithEmailLink uses both to
 * sign in and, on success, records Email through SaveLoginMethodInteractor. The link lives only in
 * memory in this singleton, while the email persists in preferences.
 */
package com.seldafen.base.account.login.email

import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.account.login.SaveLoginMethodInteractor
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.provider.DeepLinkProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginWithEmailRepository @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val sharedPreferences: SharedPreferences,
    private val saveLastLoginMethodInteractor: SaveLoginMethodInteractor,
) {

    /**
     * Held only in memory; resolveIsSignInWithEmailLink sets it and clearEmailState resets it.
     */
    private var emailLink: String? = null

    /**
     * Recomputed on each read. Pending needs a kept link and a non-blank stored email. A link with
     * a blank email gives LinkWithoutEmail, and no link gives None whatever the email is.
     */
    val emailLoginState: EmailLoginState get() =
        if (!emailLink.isNullOrBlank() && email.isNotBlank()) {
            EmailLoginState.Pending
        } else if (!emailLink.isNullOrBlank()) {
            EmailLoginState.LinkWithoutEmail
        } else {
            EmailLoginState.None
        }

    fun resolveIsSignInWithEmailLink(deepLinkProvider: DeepLinkProvider): Boolean {
        val uri = deepLinkProvider.data?.uri
        val isSignInWithEmailLink = !uri.isNullOrBlank() && firebaseAuth.isSignInWithEmailLink(uri)
        APLogger.logDebug(TAG, "resolveIsSignInWithEmailLink() isSignInWithEmailLink=$isSignInWithEmailLink, emailLink=$uri")
        // The URI is kept only when it is a sign-in link. Any other deep link therefore
        // counts as no link in emailLoginState.
        emailLink = if (isSignInWithEmailLink) uri else null
        return isSignInWithEmailLink
    }

    fun signInWithEmailLink(
        onSuccess: () -> Unit,
        onFailure: (exception: Exception) -> Unit,
    ) {
        val savedEmail = email
        // Empty when no link is kept, which makes the check below skip sign-in.
        val savedEmailLink = emailLink ?: ""
        APLogger.logDebug(TAG, "signInWithEmailLink() email=$savedEmail, emailLink=$savedEmailLink")
        try {
            // When this check fails nothing is called, so neither onSuccess nor onFailure runs.
            if (savedEmailLink.isNotEmpty() && firebaseAuth.isSignInWithEmailLink(savedEmailLink)) {
                firebaseAuth.signInWithEmailLink(savedEmail, savedEmailLink)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            APLogger.logDebug(TAG, "checkPendingSignInWithEmailLink() success, signed in with email link")
                            saveLastLoginMethodInteractor(savedEmail, LoginMethod.Email)
                            onSuccess.invoke()
                        } else {
                            APLogger.logError(
                                TAG,
                                throwable = task.exception,
                                message = "checkPendingSignInWithEmailLink() failure"
                            )
                            // A failed task with no exception still reports failure, using a
                            // fallback exception.
                            onFailure.invoke(
                                task.exception ?: IllegalStateException("Unknown email sign in state")
                            )
                        }
                    }
            }
        } catch (e: Exception) {
            // Catches only synchronous throws from the Firebase calls; errors inside the
            // completion listener happen later and do not reach this block.
            Firebase.crashlytics.recordException(e)
            onFailure.invoke(e)
        }
    }

    /**
     * Writes the key that email reads, so a kept link can then give Pending.
     */
    fun saveLastLoginEmail(email: String) {
        APLogger.logDebug(TAG, "saveLastLoginEmail() email=$email")
        sharedPreferences.edit()
            .putString("last_login_email", email)
            .apply()
    }

    /**
     * Read from preferences on every access. A missing value becomes "", which emailLoginState
     * treats as no email.
     */
    val email: String
        get() {
            val lastLoginEmail = sharedPreferences.getString("last_login_email", null)
            APLogger.logDebug(TAG, "getLastLoginEmail() lastLoginEmail=$lastLoginEmail")
            return lastLoginEmail ?: ""
        }

    /**
     * Only the link is reset, so the state becomes None. The stored email stays, and a later link
     * with it gives Pending again.
     */
    fun clearEmailState() {
        emailLink = null
    }

    enum class EmailLoginState {
        Pending, LinkWithoutEmail, None
    }

    companion object {
        private const val TAG = "SignInWithEmailLinkManager"
    }
}
