/*
 * Fetches the user's referral as a flow: it first emits any value in the memory cache, then calls
 * the API, maps the reply, stores it in the cache and shared preferences, and emits it. This work
 * runs on the injected IO dispatcher. Failures are logged and rethrown. getCached reads the same
 * cache without a request.
 */
package com.seldafen.base.user.referral

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.user.UserApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

public class GetUserReferralInteractor @Inject constructor(
    private val userApi: UserApi,
    private val memoryCache: MemoryCache,
    private val sharedPreferences: SharedPreferences,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    public operator fun invoke(): Flow<UserReferral> = flow {
        // A collector may get two values, or only the cached one followed by the exception if the
        // request fails.
        memoryCache.userReferral?.let { emit(it) }
        val referral = userApi.getUserReferral().let { response ->
            UserReferral(response).also { referral ->
                memoryCache.userReferral = referral
                // Both stores are updated before the emit, so getCached already returns the fresh
                // value when it arrives.
                saveToPreferences(referral)
            }
        }
        emit(referral)
    }.flowOn(ioDispatcher).catch { exception ->
        val message = "getUserReferral() error, cause=$exception"
        val debug = Constants.isDebug
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (debug) {
                Log.e(TAG, text, null)
            }
            Firebase.crashlytics.log("$TAG: $text")
        } catch (e: Throwable) {
            if (debug) {
                println("[$TAG]: $message")
            }
        }
        // The exception is rethrown so the collector still receives it after logging.
        throw exception
    }

    private fun saveToPreferences(referral: UserReferral) {
        // apply writes asynchronously, so the values may not be on disk yet when the flow emits.
        sharedPreferences.edit()
            .putString("REQU_USER_REF_LINK", referral.refLink)
            .putString("REQU_USER_REF_CODE", referral.refCode)
            .apply()
    }

    public fun getCached(): UserReferral? = memoryCache.userReferral

    public companion object {
        private const val TAG = "GetUserReferralInteractor"
    }
}
