/*
 * Registers a referral code for this install with the device backend on the IO dispatcher and
 * returns the outcome as a Result instead of throwing. The request pairs the code with the install
 * key. On a Success status, the install source is tagged as a referral in analytics and the
 * returned referral code is saved to shared preferences. Afterwards the outcome is logged. Success
 * is logged only in debug builds, while failure is always sent to Crashlytics and goes to logcat
 * only in debug.
 */
package com.seldafen.base.user.referral

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.UserProperty
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreateUserReferralInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
    private val sharedPreferences: SharedPreferences,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The referralCode travels as the request's campaign field. Any exception from the install key
     * lookup, the API call, analytics or the preferences write is caught by runCatching and
     * becomes a failed Result.
     */
    suspend operator fun invoke(referralCode: String): Result<CreatedUserReferral> {
        return withContext(ioDispatcher) {
            runCatching {
                val request = CreateUserReferralRequest(
                    campaign = referralCode,
                    installKey = getInstallKeyInteractor()
                )
                // Because apply returns the same wrapped object, the Result carries the referral
                // whatever its status.
                deviceApi.createUserReferral(request)
                    .let { CreatedUserReferral(response = it) }
                    .apply {
                        // Any status other than Success still yields a successful Result, but
                        // nothing is tagged or saved.
                        if (status == CreatedUserReferral.Status.Success) {
                            APEventLogger.setUserProperty(UserProperty.InstallSource(UserProperty.InstallSource.Type.Referral))
                            saveToPreferences(referral = this)
                        }
                    }
            }.onSuccess {
                // The type is fixed to Debug, so only the Log.d branch below can run.
                val type = APLogger.Type.Debug
                val logToCrashlytics = Constants.isDebug
                val logToConsole = Constants.isDebug
                // Both flags equal Constants.isDebug, so a non-debug build skips success logging
                // entirely.
                if (logToConsole || logToCrashlytics) {
                    try {
                        val message = if (APLogger.short) {
                            "createUserReferral() success"
                        } else {
                            "isMain=${APLogger.isMainThread()}; createUserReferral() success"
                        }
                        if (logToConsole) {
                            when (type) {
                                APLogger.Type.Info -> Log.i(TAG, message)
                                APLogger.Type.Verbose -> Log.v(TAG, message)
                                APLogger.Type.Debug -> Log.d(TAG, message)
                                APLogger.Type.Warning -> Log.w(TAG, message, null)
                                APLogger.Type.Error -> Log.e(TAG, message, null)
                                else -> Unit
                            }
                        }
                        if (logToCrashlytics) {
                            Firebase.crashlytics.log("$TAG: $message")
                        }
                    } catch (e: Throwable) {
                        // Fall back to stdout when logging itself fails
                        if (logToConsole) {
                            println("[$TAG]: createUserReferral() success")
                        }
                    }
                }
            }.onFailure {
                // The throwable's string form is embedded, so its class and message both reach the
                // logs.
                val message = "createUserReferral() error, cause=$it"
                val type = APLogger.Type.Error
                val logToConsole = Constants.isDebug
                try {
                    val text = if (APLogger.short) {
                        message
                    } else {
                        "isMain=${APLogger.isMainThread()}; $message"
                    }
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
                    // Unlike the success path, this Crashlytics call runs in every build. If it
                    // throws, control falls to the catch below.
                    Firebase.crashlytics.log("$TAG: $text")
                } catch (e: Throwable) {
                    // Fall back to stdout when logging itself fails
                    if (logToConsole) {
                        // The fallback prints the message without the isMain prefix.
                        println("[$TAG]: $message")
                    }
                }
            }
        }
    }

    /**
     * The key is fixed and the stored value comes from the response, not from the code passed in.
     * apply() queues the write asynchronously.
     */
    private fun saveToPreferences(referral: CreatedUserReferral) {
        sharedPreferences.edit()
            .putString("REQU_USER_REF_VALUE", referral.referralCode)
            .apply()
    }

    companion object {
        private const val TAG = "CreateUserReferralInteractor"
    }
}
