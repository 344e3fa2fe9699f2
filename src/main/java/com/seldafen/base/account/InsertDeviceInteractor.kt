/*
 * Registers the current device with the backend for a logged-in account and returns the outcome as
 * a Result instead of throwing. invoke switches to the injected IO dispatcher and builds a request
 * in createDeviceRequest, which calls the small private helpers. It sends the request through
 * UserApi, then stores the returned user id and the sync time in shared preferences and sets a
 * user property from the response country. Success and failure are logged afterwards through Log
 * and Crashlytics.
 */
package com.seldafen.base.account

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.GeneralException
import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.UserProperty
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.AppConfig
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.app.notification.NotificationTokenRepository
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.user.UserApi
import com.seldafen.base.util.findAppSignature
import com.seldafen.base.util.findInstallSource
import com.seldafen.base.util.detection.findEmulation
import com.seldafen.base.util.detection.findVpn

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InsertDeviceInteractor @Inject constructor(
    private val userApi: UserApi,
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
    private val sharedPreferences: SharedPreferences,
    private val getAccountInteractor: GetAccountInteractor,
    private val appConfig: AppConfig,
    private val notificationTokenRepository: NotificationTokenRepository,
    private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The advertising-ID lookup and the network call block, so the whole body runs on
     * ioDispatcher. runCatching turns anything thrown inside it, including NotLoggedIn, into a
     * failed Result.
     */
    suspend operator fun invoke(): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            // Only Account.LoggedIn may sync; any other account value fails before a request is
            // built or sent.
            val account = getAccountInteractor() as? Account.LoggedIn ?: throw GeneralException.NotLoggedIn
            val response = userApi.insertDevice(createDeviceRequest(account))
            // Preferences are written only after insertDevice returns, so a failed call leaves the
            // stored user id and sync time unchanged; the inner apply is Kotlin's scope function
            // and the outer one saves the edit.
            sharedPreferences.edit()
                .apply {
                    // A null userId keeps whatever value was stored before, while the sync time is
                    // updated either way.
                    response.userId?.let { putString("REQU_USER_SYNC", it) }
                    putLong("SELNETRA_LAST_SYNC_DATE", System.currentTimeMillis())
                }
                .apply()

            APEventLogger.setUserProperty(userProperty = UserProperty.PanelKey(response.country))
        }
            .onSuccess {
                // Success is logged only when Constants.isDebug is true; release builds stay
                // silent on success.
                val debug = Constants.isDebug
                if (debug) {
                    try {
                        // APLogger.short decides whether the main-thread flag is prefixed, e.g.
                        // "isMain=false; insertDevice() success".
                        val message = if (APLogger.short) {
                            "insertDevice() success"
                        } else {
                            "isMain=${APLogger.isMainThread()}; insertDevice() success"
                        }
                        Log.d(TAG, message)
                        Firebase.crashlytics.log("$TAG: $message")
                    } catch (e: Throwable) {
                        // If Log or Crashlytics throws, the message falls back to standard output,
                        // so logging never changes the returned Result.
                        println("[$TAG]: insertDevice() success")
                    }
                }
            }
            .onFailure {
                val message = "insertDevice() error, cause=$it"
                val debug = Constants.isDebug
                try {
                    val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                    if (debug) {
                        Log.e(TAG, line, null)
                    }
                    // Errors always reach Crashlytics, also in release builds
                    Firebase.crashlytics.log("$TAG: $line")
                } catch (e: Throwable) {
                    if (debug) {
                        println("[$TAG]: $message")
                    }
                }
            }
    }

    @Suppress("DEPRECATION")
    private fun createDeviceRequest(loggedIn: Account.LoggedIn): DeviceRequestResponse {
        // Any failure of the advertising-ID lookup yields null instead of failing the sync.
        val adId = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()

        // fid is always sent as null, and both permission fields are sent as text labels rather
        // than booleans.
        return DeviceRequestResponse(
            installKey = getInstallKeyInteractor(),
            userId = loggedIn.email,
            attributionId = appConfig.appsFlyerUid,
            fid = null,
            gcmId = notificationTokenRepository.get(),
            maid = if (adId?.isLimitAdTrackingEnabled == true) null else adId?.id,
            deviceType = Build.MANUFACTURER + ", " + Build.MODEL,
            osVersion = createOsVersion(),
            locationPermission = if (isLocationPermissionGranted()) "On" else "Off",
            notificationPermission = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) "On" else "Restricted",
            versionCode = appConfig.versionCode,
            locale = Locale.getDefault().toString(),
            signInMethod = getSignInMethod(),
            installSource = context.findInstallSource(),
            appSignature = context.findAppSignature(),
            emulation = context.findEmulation(),
            vpn = context.findVpn()
        )
    }

    private fun createOsVersion(): String {
        val build = "${Build.VERSION.RELEASE}"
        // The developer-options flag defaults to 0 when unset; when it is nonzero, a release of
        // "14" is sent as "14 (DEV)".
        return if (Settings.Secure.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            "$build (DEV)"
        } else {
            build
        }
    }

    private fun getSignInMethod(): String? {
        // A missing key yields "undefined", which is passed through unchanged unless it matches a
        // LoginMethod value.
        val lastLoginMethod = sharedPreferences.getString("key.last_login_method", "undefined")
        // Matching ignores case; Google maps to "google.com", Email to "password", and any other
        // stored string, e.g. "apple", is returned as stored.
        return when (LoginMethod.entries.find { it.value.equals(lastLoginMethod, true) }) {
            LoginMethod.Google -> "google.com"
            LoginMethod.Email -> "password"
            else -> lastLoginMethod
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        // Only the permission referenced by LocationFine is checked, so a grant of any other
        // location permission is still reported as "Off".
        return ContextCompat.checkSelfPermission(
            context,
            PermissionState.Type.LocationFine.reference
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Used as the Log tag and as the prefix of every Crashlytics line.
         */
        private const val TAG = "InsertDeviceInteractor"
    }
}
