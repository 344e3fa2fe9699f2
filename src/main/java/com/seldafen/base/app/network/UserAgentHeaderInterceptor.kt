/*
 * Adds a User-Agent header to every request, built from AppConfig's version name, package name,
 * version code and OS version.
 */
package com.seldafen.base.app.network

import com.seldafen.base.app.AppConfig
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class UserAgentHeaderInterceptor @Inject constructor(private val appConfig: AppConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends instead of replacing, so a User-Agent set on the request itself is
        // kept alongside this one.
        val request = chain.request().newBuilder()
            .addHeader(HEADER_USER_AGENT, createUserAgent())
            .build()
        return chain.proceed(request)
    }

    private fun createUserAgent(): String {
        return "SurveyHub/${appConfig.versionName} (${appConfig.packageName}; build:${appConfig.versionCode}; Android ${appConfig.osVersion}) okhttp/4.12.0"
    }

    companion object {
        private const val HEADER_USER_AGENT = "User-Agent"
    }

}
