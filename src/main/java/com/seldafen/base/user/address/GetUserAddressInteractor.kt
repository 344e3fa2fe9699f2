/*
 * Resolves the user's postal code on the IO dispatcher. It gets the current location, asks the
 * backend for the address, and falls back to the platform Geocoder if that request throws. A null
 * location gives an empty postal code, not an error. Each outcome is logged, and failures always
 * go to Crashlytics.
 */
package com.seldafen.base.user.address

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.user.UserApi
import com.seldafen.base.user.location.GetUserLocationInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetUserAddressInteractor @Inject constructor(
    private val getUserLocationInteractor: GetUserLocationInteractor,
    private val userApi: UserApi,
    private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Built once and reused for every fallback lookup.
     */
    private val geocoder = Geocoder(context)

    suspend operator fun invoke(): Result<UserAddress> = withContext(ioDispatcher) {
        log(APLogger.Type.Debug, "getUserAddress()")

        // Errors from the location lookup, the backend call and the geocoder fallback all end up
        // in the returned Result instead of being thrown.
        runCatching {
            getUserLocationInteractor().getOrThrow()
        }.mapCatching { location ->
            if (location == null) {
                UserAddress("")

            } else {
                // The backend answer is preferred. The geocoder is tried only when that call
                // throws, and it receives the backend error so it can rethrow it.
                runCatching {
                    getUserAddress(location)
                }.getOrElse {
                    getUserAddressFromGeocoder(location, it)
                }
            }
        }.onSuccess { userAddress ->
            log(APLogger.Type.Debug, "getUserAddress() success, userAddress=$userAddress")
        }.onFailure { cause ->
            log(APLogger.Type.Error, "getUserAddress() error, cause=$cause", alwaysToCrashlytics = true)
        }
    }

    private suspend fun getUserAddress(location: Location) =
        userApi.getUserAddress(UserAddressRequest(location))
            .let { UserAddress(it) }

    /**
     * The blocking three-argument getFromLocation is deprecated on newer API levels. Running on
     * the IO dispatcher keeps it off the main thread, and one result is enough because only the
     * first address is read.
     */
    @Suppress("DEPRECATION")
    private fun getFromLocation(geocoder: Geocoder, location: Location) =
        geocoder.getFromLocation(location.latitude, location.longitude, 1)

    private fun getUserAddressFromGeocoder(location: Location, e: Throwable): UserAddress {
        // With no geocoder service on the device, the backend failure is reported instead.
        if (!Geocoder.isPresent()) throw e

        val geocodingResponse = getFromLocation(geocoder, location)
        log(APLogger.Type.Info, "getUserAddress() success, geocodingResponse=$geocodingResponse")

        // An empty or null result list becomes an empty postal code, not a failure.
        return UserAddress(geocodingResponse)
    }

    // Logs to logcat in debug builds; to Crashlytics in debug builds, or always when requested.
    private fun log(type: APLogger.Type, message: String, alwaysToCrashlytics: Boolean = false) {
        val toLogcat = Constants.isDebug
        val toCrashlytics = alwaysToCrashlytics || Constants.isDebug
        // Returns early when neither sink is enabled, for example a non-error message in a release
        // build.
        if (!toLogcat && !toCrashlytics) return
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (toLogcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (toCrashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            if (toLogcat) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "GetUserAddressInteractor"
    }
}
