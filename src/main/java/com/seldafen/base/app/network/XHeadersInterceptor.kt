/*
 * Adds six custom headers to every request: default locale, app version passed through
 * SemanticVersion, OS release, time zone id, an install key and the result of context.findVpn. All
 * values are read again for each request, so a change of default locale or time zone shows on the
 * next call. The install key interactor runs on whichever thread OkHttp uses for the call.
 */
package com.seldafen.base.app.network

import android.content.Context
import android.os.Build
import com.seldafen.base.app.AppConfig
import com.seldafen.base.app.SemanticVersion
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.util.detection.findVpn
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class XHeadersInterceptor @Inject constructor(
    private val context: Context,
    private val appConfig: AppConfig,
    private val getInstallKeyInteractor: GetInstallKeyInteractor
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // OkHttp's addHeader throws IllegalArgumentException when a value contains characters it
        // does not allow, which would fail the whole request. Locale.toString gives forms such as
        // "en_US".
        val request = chain.request().newBuilder()
            .addHeader(HEADER_LOCALE, Locale.getDefault().toString())
            .addHeader(HEADER_VERSION, SemanticVersion(appConfig.versionName).toString())
            .addHeader(HEADER_OS_VERSION, Build.VERSION.RELEASE)
            .addHeader(HEADER_TIME_ZONE, TimeZone.getDefault().id)
            .addHeader(HEADER_INSTALL_KEY, getInstallKeyInteractor())
            .addHeader(HEADER_VPN, context.findVpn())
            .build()
        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_LOCALE = "X-SelneTra-Locale"
        private const val HEADER_VERSION = "X-SelneTra-Version"
        private const val HEADER_OS_VERSION = "X-SelneTra-OSVersion"
        private const val HEADER_TIME_ZONE = "X-SelneTra-TZ"
        private const val HEADER_INSTALL_KEY = "X-SelneTra-InstallKey"
        private const val HEADER_VPN = "X-SelneTra-VPN"
    }

}
