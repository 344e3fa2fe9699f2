/*
 * Builds the app's HTTP stack. provideLoggingInterceptor supplies the logger, provideOkHttpClient
 * puts it together with the header, authorization and exception interceptors into one client, and
 * provideRetrofit wraps that client for API calls. Each provider takes its inputs as parameters,
 * so the interceptors must exist before the client and the client before Retrofit.
 */
package com.seldafen.base.app.network

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.retrofit.serialization.asConverterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

abstract class NetworkModule {

    companion object {
        private const val NETWORK_TIMEOUT_SECONDS = 15L

        /**
         * Retrofit resolves relative endpoint paths against Constants.apiBaseUrl and converts
         * bodies with the shared Constants.json instance, labelled application/json.
         */
        fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return Retrofit.Builder()
                .baseUrl(Constants.apiBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(Constants.json.asConverterFactory("application/json".toMediaType()))
                .build()
        }

        fun provideOkHttpClient(
            loggingInterceptor: HttpLoggingInterceptor,
            xHeadersInterceptor: XHeadersInterceptor,
            userAgentHeaderInterceptor: UserAgentHeaderInterceptor,
            networkAuthorizationInterceptor: NetworkAuthorizationInterceptor,
            networkExceptionInterceptor: NetworkExceptionInterceptor
        ): OkHttpClient {
            // Application interceptors run in the order added, and all of them run before the
            // network-level logger, so logged requests already carry the added headers and any
            // rewritten URL; write and call timeouts stay at OkHttp's defaults.
            return OkHttpClient().newBuilder()
                .connectTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(xHeadersInterceptor)
                .addInterceptor(userAgentHeaderInterceptor)
                .addInterceptor(networkAuthorizationInterceptor)
                .addInterceptor(networkExceptionInterceptor)
                .apply {
                    // With the base URL set, the absolute URLs of other hosts go to that server too.
                    if (System.getProperty(Constants.API_BASE_URL_PROPERTY) != null) {
                        // The base is parsed once, when the client is built; toHttpUrl throws if
                        // apiBaseUrl is not a valid http or https URL.
                        val base = Constants.apiBaseUrl.toHttpUrl()
                        // Only scheme, host and port are swapped: a request to another host keeps
                        // its own path and query but takes the base's scheme, host and port, and
                        // the base URL's path is not added.
                        addInterceptor { chain ->
                            val url = chain.request().url.newBuilder()
                                .scheme(base.scheme).host(base.host).port(base.port).build()
                            chain.proceed(chain.request().newBuilder().url(url).build())
                        }
                    }
                }
                .build()
        }

        fun provideLoggingInterceptor(): HttpLoggingInterceptor {
            val logger = HttpLoggingInterceptor.Logger { message ->
                // Long messages are logged in pieces of at most 300 characters
                message.chunked(300)
                    .forEach { split ->
                        APLogger.shortForm {
                            // With the type fixed at Info, the when below always takes the Log.i
                            // branch.
                            val type = APLogger.Type.Info
                            // Both outputs follow Constants.isDebug, so a non-debug build writes
                            // nothing here; its level is NONE anyway.
                            val logToCrashlytics = Constants.isDebug
                            val logToLogcat = Constants.isDebug
                            if (logToLogcat || logToCrashlytics) {
                                try {
                                    // For example, a 650-character message yields chunks of 300,
                                    // 300 and 50, each logged on its own; unless short is set,
                                    // each chunk is prefixed with the main-thread flag.
                                    val text = if (short) split else "isMain=${isMainThread()}; $split"
                                    if (logToLogcat) {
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
                                    // If Logcat or Crashlytics throws, the chunk goes to stdout
                                    // without the thread prefix, and only when Logcat logging is
                                    // on.
                                    if (logToLogcat) {
                                        println("[$TAG]: $split")
                                    }
                                }
                            }
                        }
                    }
            }
            // BODY logs request and response lines, headers and bodies; NONE stops the logger
            // lambda from being called at all.
            return HttpLoggingInterceptor(logger).apply {
                level = if (Constants.isDebug) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            }
        }

        /**
         * Used both as the Logcat tag and as the prefix of Crashlytics log lines.
         */
        const val TAG = "OkHttp"
    }

}
