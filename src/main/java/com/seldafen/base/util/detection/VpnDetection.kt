/*
 * Reports whether the active network seems to go through a VPN or an HTTP proxy, as a short status
 * string. findVpn asks getNetworkRules for three named rules, keeps the ones that matched and
 * formats them. getNetworkRules reads the active network's capabilities and the JVM proxy
 * properties. Any exception is sent to Crashlytics and turned into "failed".
 */
package com.seldafen.base.util.detection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Returns "undetected", "vpn:<count>:<matched rules>" or "failed" if the check threw.
 */
fun Context.findVpn(): String = try {
    val tags = getNetworkRules(this)
        .filter { it.second }
        .let {
            if (it.isEmpty()) "undetected"
            else "vpn:${it.size}:${
                it.joinToString("|") { it.first }.take(100)
            }"
        }

    tags
} catch (t: Throwable) {
    Firebase.crashlytics.recordException(t)
    "failed"
}

private fun getNetworkCapabilities(context: Context): NetworkCapabilities?{
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        as? ConnectivityManager

    return connectivityManager
        ?.getNetworkCapabilities(connectivityManager.activeNetwork)
}

private fun getNetworkRules(context: Context): List<Pair<String, Boolean>> {
    // No connectivity service or no active network gives null capabilities, which count as no VPN.
    val vpnHasTransport = getNetworkCapabilities(context)?.hasTransport(
        NetworkCapabilities.TRANSPORT_VPN
    ) ?: false

    // Any non-null value, even an empty one, counts as set; a throwing lookup counts as unset.
    val proxyHost = runCatching {
            System.getProperty("http.proxyHost")
        }.getOrNull() != null

    val proxyPort = runCatching {
            System.getProperty("http.proxyPort")
        }.getOrNull() != null

    return listOf(
        "Network=Vpn" to vpnHasTransport,
        "Network=ProxyHost" to proxyHost,
        "Network=ProxyPort" to proxyPort
    )
}
