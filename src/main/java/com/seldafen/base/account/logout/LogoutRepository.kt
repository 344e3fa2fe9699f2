/*
 * Clears the signed-in state on logout and reports each attempt's outcome through a buffered
 * channel. logout runs on the IO dispatcher. It removes preference keys, more of them for a
 * deleted account, then empties the memory cache, cancels work, clears database tables, signs out
 * of Firebase and Google, and resets email login state. Success, or the first thrown error, is
 * sent as a Result, and observe exposes these results as a flow. A private log helper sends
 * diagnostics to Logcat and Crashlytics.
 */
package com.seldafen.base.account.logout

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.account.login.email.LoginWithEmailRepository
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.database.APDatabaseHelper
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.util.WorkHandler

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

@Singleton
class LogoutRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val firebaseAuth: FirebaseAuth,
    private val loginWithEmailRepository: LoginWithEmailRepository,
    private val memoryCache: MemoryCache,
    private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Results sent while nobody collects wait here, and send suspends once the buffer is full.
     */
    private val channel = Channel<Result<LogoutType>>(Channel.BUFFERED)

    /**
     * Collectors share this one channel, so with several collectors each result goes to only one
     * of them.
     */
    fun observe(): Flow<Result<LogoutType>> = channel.receiveAsFlow()

    /**
     * These keys are removed only when the account was deleted; an ordinary logout keeps them,
     * including the last-login keys.
     */
    private fun SharedPreferences.Editor.removeDeletedAccountKeys(): SharedPreferences.Editor = this
        .remove("key.install_source_init")
        .remove("key.install_source_from_referrer")
        .remove("key.last_login_method")
        .remove("last_login_email")

    /**
     * These keys are cleared on every logout type; each remove only stages a change until apply
     * runs.
     */
    private fun SharedPreferences.Editor.removeLogoutKeys(): SharedPreferences.Editor = this
        .remove("registration_id")

        .remove("REQU_ACCOUNT_EMAIL")
        .remove("REQU_USER_REF_VALUE")
        .remove("REQU_USER_REF_CODE")
        .remove("REQU_USER_REF_LINK")

        .remove("REQU_SEC_CHECK")
        .remove("REQU_PHONE_VERIFY_REQ")
        .remove("REQU_PHONE_VERIFY_IP")
        .remove("REQU_USER_INITIAL_SURVEY_COMPLETED")
        .remove("REQU_USER_SYNC")
        .remove("SELNETRA_LAST_SYNC_DATE")
        .remove("REQU_INITIAL_SURVEY_ID")
        .remove("REQU_FIRST_RUN")
        .remove("REQU_UNREAD_MESSAGE_COUNT")

    suspend fun logout(type: LogoutType) {
        return withContext(context = ioDispatcher) {
            log(APLogger.Type.Debug, "logout()")
            // The steps run in order and stop at the first throw, and earlier steps such as
            // clearing preferences stay done.
            try {
                val edit = sharedPreferences.edit()
                // Both key sets share one editor and one apply, so they are committed together;
                // apply reports no write errors.
                edit.removeLogoutKeys().run {
                    // For AccountDeleted the chain is extended; any other type returns the same
                    // editor unchanged.
                    if (type == LogoutType.AccountDeleted) removeDeletedAccountKeys() else this
                }.apply()
                memoryCache.clear()

                // Pending work is cancelled only when the injected context itself implements
                // WorkHandler.
                when (val handler = (context as? WorkHandler)) {
                    null -> Unit
                    else -> handler.cancelAll()
                }

                APDatabaseHelper.clearTables(context)

                firebaseAuth.signOut()
                // The Google sign-out task is awaited, so if it fails the exception lands in the
                // catch and clearEmailState is skipped.
                GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut().await()

                loginWithEmailRepository.clearEmailState()

                log(APLogger.Type.Debug, "logout() success")
                // Success is sent only after every step above has finished.
                channel.send(Result.success(type))
            } catch (e: Throwable) {
                // Errors are logged and delivered as a failure result instead of being rethrown,
                // so callers learn of them only through observe.
                log(APLogger.Type.Error, "logout() error=$e", e)
                channel.send(Result.failure(e))
            }
        }
    }

    // Writes to Logcat in debug builds and to Crashlytics; errors always reach Crashlytics.
    private fun log(type: APLogger.Type, message: String, throwable: Throwable? = null) {
        val debug = Constants.isDebug
        // In release builds, calls without a throwable return here, so only calls that carry a
        // cause are logged.
        if (throwable == null && !debug) return
        try {
            // Unless APLogger.short is set, the text gets a thread prefix, for example
            // "isMain=false; logout()".
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (debug) {
                // Only Warning and Error pass the throwable to Logcat; any type not listed prints
                // nothing.
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, throwable)
                    APLogger.Type.Error -> Log.e(TAG, text, throwable)
                    else -> Unit
                }
            }
            if (throwable != null) {
                Firebase.crashlytics.log("$TAG: $text, cause=$throwable")
            } else if (debug) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // If logging itself throws, debug builds fall back to stdout and release builds drop
            // the message, so log never throws.
            if (debug) {
                println("[$TAG]: $message" + (throwable?.message?.let { "; Cause: $it" } ?: ""))
            }
        }
    }

    companion object {
        private const val TAG = "LogoutRepository"
    }

}
