/*
 * Startup hook that runs only when app metadata holds the Playtime SDK hash entry. It then
 * initializes network setup and registers a callback for internet-capable networks that carries a
 * NetworkTask.
 */
package io.privonor.sdk.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import startup.Initializer

import metadata.MetadataReader

import sdkcore.NetworkSetup
import sdkcore.NetworkTask
import sdkcore.SdkLog

import network.NetworkCallbackAdapter

import compat.ContextServices

class StartupInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        SdkLog.debug("StartupInitializer", "StartupInitializer called")
        // Any non-null value enables startup, and an absent entry skips all setup.
        if (MetadataReader.readString(
                context,
                "io.privonor.sdk.Playtime.SDK_HASH"
            ) != null
        ) {
            NetworkSetup.initialize(context)
            val task = NetworkTask(this, context)
            // Looked up through NetworkSetup's app context, so initialize must come first. A null
            // manager leaves the callback unregistered.
            val connectivityManager =
                ContextServices.getSystemService(NetworkSetup.appContext(), ConnectivityManager::class.java)
            // Hand the task to a callback for networks with internet access
            val callback = NetworkCallbackAdapter(task, connectivityManager)
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager?.registerNetworkCallback(request, callback)
        }
    }

    /**
     * Declares no initializers that must run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList<Class<out Initializer<*>?>>()
    }
}
