/*
 * Reports an invite-based install on the IO dispatcher: a five-character invite id is first saved
 * as a referral, then the id and install key are posted to the device API, and the outcome comes
 * back as a Result. Success is logged only when Constants.isDebug is set. Failures always reach
 * the Crashlytics log, and reach logcat only in debug.
 */
package com.seldafen.base.app.invite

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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import retrofit2.Response

class PostInviteInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * runCatching turns any exception from saving or posting into a failed Result; onSuccess and
     * onFailure only log and return that same Result.
     */
    suspend operator fun invoke(inviteId: String): Result<Response<Unit>> = withContext(ioDispatcher) {
        runCatching {
            // Saving comes before the request, so a failed post still leaves the referral stored.
            saveInviteIdToPreferences(inviteId)
            // An HTTP error status is thrown as APNetworkException by the network setup, so it
            // reaches onFailure like any other exception.
            deviceApi.postInviteInstalled(InstallCampaignRequest(inviteId, getInstallKeyInteractor.invoke()))
        }.onSuccess {
            // Type is fixed to Debug, so only the Log.d branch below can run.
            val type = APLogger.Type.Debug
            val toCrashlytics = Constants.isDebug
            val toLogcat = Constants.isDebug
            // With Constants.isDebug false, nothing at all is logged on success.
            if (toLogcat || toCrashlytics) {
                try {
                    val message = if (APLogger.short) {
                        "postInviteInstalled() success"
                    } else {
                        "isMain=" + APLogger.isMainThread() + "; postInviteInstalled() success"
                    }
                    if (toLogcat) {
                        when (type) {
                            APLogger.Type.Info -> Log.i(TAG, message)
                            APLogger.Type.Verbose -> Log.v(TAG, message)
                            APLogger.Type.Debug -> Log.d(TAG, message)
                            APLogger.Type.Warning -> Log.w(TAG, message, null)
                            APLogger.Type.Error -> Log.e(TAG, message, null)
                            else -> Unit
                        }
                    }
                    if (toCrashlytics) {
                        Firebase.crashlytics.log("$TAG: $message")
                    }
                } catch (e: Throwable) {
                    if (toLogcat) {
                        println("[$TAG]: postInviteInstalled() success")
                    }
                }
            }
        }.onFailure { cause ->
            val message = "postInviteInstalled() error, cause=$cause"
            // Only the Log.e branch can run here.
            val type = APLogger.Type.Error
            val toLogcat = Constants.isDebug
            try {
                val line = if (APLogger.short) {
                    message
                } else {
                    "isMain=" + APLogger.isMainThread() + "; " + message
                }
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(TAG, line)
                        APLogger.Type.Verbose -> Log.v(TAG, line)
                        APLogger.Type.Debug -> Log.d(TAG, line)
                        APLogger.Type.Warning -> Log.w(TAG, line, null)
                        APLogger.Type.Error -> Log.e(TAG, line, null)
                        else -> Unit
                    }
                }
                // Runs regardless of Constants.isDebug, so release builds still record the failure
                // cause.
                Firebase.crashlytics.log("$TAG: $line")
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[$TAG]: $message")
                }
            }
        }
    }

    private fun saveInviteIdToPreferences(inviteId: String) {
        // Only ids of exactly five characters count as referral codes; other ids are still posted,
        // but no user property or stored value is set for them.
        if (inviteId.length == 5) {
            APEventLogger.setUserProperty(UserProperty.InstallSource(UserProperty.InstallSource.Type.Referral))
            // apply writes asynchronously, so the request does not wait for the disk write.
            sharedPreferences.edit().putString("REQU_USER_REF_VALUE", inviteId).apply()
        }
    }

    companion object {
        private const val TAG = "PostInviteInteractor"
    }
}
