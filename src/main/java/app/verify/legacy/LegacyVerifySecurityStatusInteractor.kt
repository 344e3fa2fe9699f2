/*
 * Builds a security-status request for the verification screen and sends it through the injected
 * verify interactor on the IO dispatcher, returning the outcome as a Result. invoke starts from a
 * request holding the install key and zeroed coordinates. It overlays the location when one is
 * given, then runs up to three device checks chosen by flags. Each check yields a string such as
 * "true", "false" or "failed", so a failing check is recorded rather than aborting the request.
 * Every step reports through the private log helper, whose output depends on build type and
 * severity.
 */
package app.verify.legacy

import android.location.Location
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.security.verify.VerifySecurityStatus
import com.seldafen.base.account.security.verify.VerifySecurityStatusInteractor
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.requ.features.verification.VerificationActivity
import jailbreak.JailbreakDetector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LegacyVerifySecurityStatusInteractor(
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
    private val verifySecurityStatusInteractor: VerifySecurityStatusInteractor,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The flags decide which checks run and are independent of each other, so any combination,
     * including none, is valid; location may be null and is then sent as zero coordinates.
     */
    suspend operator fun invoke(
        activity: VerificationActivity,
        location: Location?,
        isMockLocationVerificationRequired: Boolean,
        isJailbrokenVerificationRequired: Boolean,
        isDevModeVerificationRequired: Boolean,
    ): Result<String?> = withContext(ioDispatcher) {
        // runCatching turns only thrown exceptions into a failure, including coroutine
        // cancellation. A failed result from verifySecurityStatusInteractor is rethrown through
        // getOrThrow and so becomes a failure as well.
        val request = runCatching {
            // Only checks whose flag is set add an entry, under the keys isMockLocation,
            // isJailbroken and isDevMode.
            val details = HashMap<String, String>()

            // These zero coordinates and accuracy are what gets sent when no location is
            // available; verificationType is always "location".
            var request = VerifySecurityStatus(
                installKey = getInstallKeyInteractor(),
                latitude = 0.0,
                longitude = 0.0,
                locationAccuracy = 0.0,
                verificationType = "location",
                additionalCheckResults = mapOf(),
            )
            if (location != null) {
                request = request.copy(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    locationAccuracy = if (location.isFromMockProvider) {
                        -99.0
                    } else {
                        location.accuracy.toDouble()
                    },
                )
                log(
                    APLogger.Type.Debug,
                    "Verify security status location lat=${location.latitude}, long=${location.longitude}, not required"
                )
            } else {
                log(
                    APLogger.Type.Debug,
                    "Verify security status location == null, not required"
                )
            }
            log(
                APLogger.Type.Debug,
                "Verify security status isMockLocationVerificationRequired=$isMockLocationVerificationRequired"
            )
            log(
                APLogger.Type.Debug,
                "Verify security status isJailbrokenVerificationRequired=$isJailbrokenVerificationRequired"
            )
            log(
                APLogger.Type.Debug,
                "Verify security status isDevModeVerificationRequired=$isDevModeVerificationRequired"
            )

            // A null location still adds the entry, with the value "not_run".
            if (isMockLocationVerificationRequired) {
                details["isMockLocation"] = checkMockLocation(location)
            }
            if (isJailbrokenVerificationRequired) {
                details["isJailbroken"] = checkJailbroken(activity)
            }
            if (isDevModeVerificationRequired) {
                details["isDevMode"] = checkDevModeEnabled(activity)
            }
            // With no flag set, the map stays empty and the empty additionalCheckResults from the
            // initial request is kept.
            if (details.isNotEmpty()) {
                request = request.copy(additionalCheckResults = details)
            }
            // On success getOrThrow yields the interactor's String? value, which becomes the
            // success value of the outer runCatching.
            verifySecurityStatusInteractor(request).getOrThrow()
        }
        // onSuccess and onFailure only log and return the same Result, so the caller receives it
        // unchanged.
        request
            .onSuccess {
                log(
                    APLogger.Type.Debug,
                    "Verify security status success, result=$it"
                )
            }
            .onFailure {
                log(
                    APLogger.Type.Error,
                    "Verify security status error, cause=$it"
                )
            }
        return@withContext request
    }

    private fun checkMockLocation(location: Location?): String {
        val isMockLocationEnabled = if (location != null) {
            try {
                // Location.isMock exists only from API 31, so older devices fall back to
                // isFromMockProvider.
                if (Build.VERSION.SDK_INT >= 31) {
                    location.isMock.toString()
                } else {
                    location.isFromMockProvider.toString()
                }
            } catch (e: Exception) {
                log(
                    APLogger.Type.Debug,
                    "isMockLocationEnabled() error=${e.message}"
                )
                if (Constants.isDebug) {
                    e.printStackTrace()
                }
                "failed"
            }
        } else {
            "not_run"
        }
        log(
            APLogger.Type.Debug,
            "isMockLocationEnabled() isMockLocationEnabled=$isMockLocationEnabled"
        )
        return isMockLocationEnabled
    }

    private fun checkJailbroken(activity: VerificationActivity): String {
        val isJailbroken = try {
            // isDebug is set on the detector before isJailbroken runs, so it applies to that call.
            JailbreakDetector(activity).apply { isDebug = Constants.isDebug }.isJailbroken().toString()
        } catch (e: Exception) {
            log(
                APLogger.Type.Debug,
                "isJailbroken() error=${e.message}"
            )
            if (Constants.isDebug) {
                e.printStackTrace()
            }
            "failed"
        }
        log(
            APLogger.Type.Debug,
            "isJailbroken() isJailbroken=$isJailbroken"
        )
        return isJailbroken
    }

    private fun checkDevModeEnabled(activity: VerificationActivity): String {
        val isDevModeEnabled = try {
            // If the setting is absent, the default 0 gives "false"; any non-zero value gives
            // "true".
            Settings.Global.getInt(
                activity.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ).let { it != 0 }.toString()
        } catch (e: Exception) {
            log(
                APLogger.Type.Debug,
                "isDevModeEnabled() error=${e.message}"
            )
            if (Constants.isDebug) {
                e.printStackTrace()
            }
            "failed"
        }
        log(
            APLogger.Type.Debug,
            "isDevModeEnabled() isDevModeEnabled=$isDevModeEnabled"
        )
        return isDevModeEnabled
    }

    // Writes to logcat in debug builds; errors always go to Crashlytics, other types only in debug builds.
    private fun log(type: APLogger.Type, message: String) {
        val isLogcatEnabled = Constants.isDebug
        // For example, an Error in a release build skips logcat but still goes to Crashlytics,
        // while a Debug message in a release build hits the early return.
        val isCrashlyticsEnabled = type == APLogger.Type.Error || Constants.isDebug
        if (!isLogcatEnabled && !isCrashlyticsEnabled) {
            return
        }
        try {
            // APLogger.short drops the main-thread prefix from both the logcat and the Crashlytics
            // text.
            val text = if (APLogger.short) {
                message
            } else {
                "isMain=${APLogger.isMainThread()}; $message"
            }
            if (isLogcatEnabled) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (isCrashlyticsEnabled) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            if (isLogcatEnabled) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {

        /**
         * TAG is both the logcat tag and the prefix of every Crashlytics log line.
         */
        private const val TAG = "LegacyVerifySecurityStatusInteractor"
    }
}
