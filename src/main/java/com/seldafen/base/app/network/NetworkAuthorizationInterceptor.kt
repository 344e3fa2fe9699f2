/*
 * An OkHttp interceptor that attaches a Bearer token to each outgoing request and forces a logout
 * whenever the server answers 401. Each call first fetches the token synchronously, then proceeds
 * down the chain. It checks the status of the returned response, or of a thrown
 * APNetworkException, and still hands the response or error back to the caller. Its debug logging
 * goes to logcat and Crashlytics.
 */
package com.seldafen.base.app.network

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.access_token.GetAccessTokenInteractor
import com.seldafen.base.account.logout.LogoutInteractor
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.app.APLogger
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class NetworkAuthorizationInterceptor @Inject constructor(
    private val getAccessTokenInteractor: GetAccessTokenInteractor,
    private val logoutInteractor: LogoutInteractor,
) : Interceptor {
    private fun requestWithAuthorizationHeader(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // runBlocking holds the OkHttp calling thread until the token lookup finishes, once per
        // request.
        val accessToken = runBlocking {
            getAccessTokenInteractor()
        }

        // A success holding null, or any failure, sends the request without an Authorization
        // header.
        if (accessToken.isSuccess) {
            accessToken.getOrNull()?.let {
                // A token "abc" becomes the header value "Bearer abc".
                val authorizationHeaderValue = HEADER_VALUE_AUTHORIZATION.format(it)
                logDebug(TAG, "requestWithAuthorizationHeader() adding authorization header")
                request.header(HEADER_AUTHORIZATION, authorizationHeaderValue)
            }
        }

        if (accessToken.isFailure) {
            logDebug(TAG, "requestWithAuthorizationHeader() no access token")
        }

        return chain.proceed(request.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = requestWithAuthorizationHeader(chain)

            // The 401 response is still returned after logout, so callers see the original
            // failure.
            if (response.code == 401) {
                logout()
            }

            return response
        } catch (ex: APNetworkException) {
            if (ex.statusCode == 401) logout()
            throw ex
        }
    }

    private fun logout() {
        logDebug(TAG, "intercept() logging out with status code=401")
        // Blocks until the forced logout completes, before the response or exception is released.
        runBlocking {
            logoutInteractor(LogoutType.Forced)
        }
    }

    // Debug-only logging to logcat and Crashlytics; falls back to stdout if logging fails
    private fun logDebug(tag: String, message: String) {
        // Both flags read the same constant, so outside debug builds the method returns at once.
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        if (!logToLogcat && !logToCrashlytics) return
        try {
            // APLogger.short drops the main-thread prefix.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logToLogcat) {
                Log.d(tag, text)
            }
            if (logToCrashlytics) {
                Firebase.crashlytics.log("$tag: $text")
            }
        } catch (e: Throwable) {
            if (logToLogcat) {
                // The fallback prints the raw message, without the thread prefix.
                println("[$tag]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "NetworkInterceptor"
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_VALUE_AUTHORIZATION = "Bearer %s"
    }
}
