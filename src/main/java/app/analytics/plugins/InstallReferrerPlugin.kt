/*
 * Reads the Play install referrer at app start and passes it to a background worker. On
 * initialize, a flow launched in the plugin's scope checks a stored flag and, when it is not set,
 * builds a referrer client and starts its connection with a nested listener. The listener gets the
 * setup result in a callback. On success it logs the referrer URL and timestamps, schedules
 * SyncInviteInstalledWorker with the referrer details and ends the connection. The other handled
 * response codes, and any thrown error, are only logged.
 */
package app.analytics.plugins

import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.invite.SyncInviteInstalledWorker
import com.seldafen.requ.app.APApp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class InstallReferrerPlugin(
    private val sharedPreferences: SharedPreferences
) : PluginBase("AppInstallReferrerPlugin") {

    private val label = "Install Referrer"

    override fun initialize(app: APApp) {
        flow<Unit> {
            APLogger.logVerbose("initialize()", name)
            // Setup is skipped when the preference is true; a missing key reads as false, so a
            // fresh install goes on to connect.
            if (sharedPreferences.getBoolean("key.install_source_from_referrer", false).not()) {
                val referrerClient = InstallReferrerClient.newBuilder(app).build()
                connectReferrer(app, referrerClient)
            }
        }.catch {
            // An exception from the flow body, such as one from building the client, is logged
            // here instead of propagating to the scope.
            APLogger.logError("Could not set up install referrer", null, name)
        }.launchIn(scope)
    }

    private fun connectReferrer(app: APApp, client: InstallReferrerClient) {
        // A synchronous failure from startConnection is logged as a warning rather than thrown to
        // the caller.
        runCatching {
            client.startConnection(
                ReferrerStateListener(client, this, app)
            )
        }.onFailure { error ->
            APLogger.w("$label error: ${error.message}", error, name)
        }
    }

    /**
     * Holds the client so the callback can read the referrer and end the connection, and holds the
     * plugin for its label and name in log lines.
     */
    private class ReferrerStateListener(
        val client: InstallReferrerClient,
        val plugin: InstallReferrerPlugin,
        val app: APApp
    ) : InstallReferrerStateListener {

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            runCatching {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Reading the referrer calls the remote service and can throw; the
                        // surrounding runCatching logs such failures as errors.
                        val response = client.installReferrer
                        response.installReferrer.let { url ->
                            APLogger.logDebug("${plugin.label}, url: $url", plugin.name)
                        }
                        response.referrerClickTimestampSeconds.let { clickTime ->
                            APLogger.logDebug("${plugin.label}, click time: $clickTime", plugin.name)
                        }
                        response.installBeginTimestampSeconds.let { wasInstalled ->
                            APLogger.logDebug("${plugin.label}, app install time: $wasInstalled", plugin.name)
                        }
                        // The worker gets the referrer details read from the client a second time,
                        // and endConnection runs only after that.
                        SyncInviteInstalledWorker.schedule(app, client.installReferrer)
                        client.endConnection()
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        APLogger.w("${plugin.label} client not supported", null, plugin.name)
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                        APLogger.w("${plugin.label} developer error", null, plugin.name)
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        APLogger.w("${plugin.label} service unavailable", null, plugin.name)
                    }
                    InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR -> {
                        APLogger.w("${plugin.label} permission error", null, plugin.name)
                    }
                    InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                        APLogger.w("${plugin.label} developer error", null, plugin.name)
                    }
                }
            }.onFailure { error ->
                APLogger.logError("${plugin.label} something went wrong on install referrer setup finished", error, plugin.name)
            }
        }

        /**
         * This only logs; nothing here reconnects the client.
         */
        override fun onInstallReferrerServiceDisconnected() {
            APLogger.w("${plugin.label} service disconnected", null, plugin.name)
        }
    }
}
