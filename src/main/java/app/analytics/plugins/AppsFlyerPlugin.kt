/*
 * Starts the AppsFlyer SDK inside a flow launched in the plugin's scope, so any exception during
 * setup is caught and logged as an error instead of propagating. The SDK is set to wait for a
 * customer user id and then started, and the id from the install-key interactor is supplied at the
 * end. A private listener receives the attribution callbacks and only writes their contents to the
 * plugin log at debug level.
 */
package app.analytics.plugins

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.requ.app.APApp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

/**
 * Plugin for AppsFlyer tool (tracker, analytics, etc).
 */
class AppsFlyerPlugin(private val installKeyInteractor: GetInstallKeyInteractor) : PluginBase("AppAppsFlyerPlugin") {

    override fun initialize(app: APApp) {
        flow<Unit> {
            writePluginLog(name, "initialize()", APLogger.Type.Verbose, Constants.isDebug, true)
            AppsFlyerLib.getInstance().apply {
                init("YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener(name), app)
                // With this set, the SDK holds back its launch data after start() until
                // setCustomerIdAndLogSession provides the id.
                waitForCustomerUserId(true)
                setDebugLog(com.seldafen.base.Constants.isDebug)
                waitForCustomerUserId(true)
                start(app)
                // The interactor is invoked as a function; if it throws, the flow's catch handler
                // logs the failure.
                setCustomerIdAndLogSession(installKeyInteractor(), app)
            }
        }.catch {
            writePluginLog(name, "Could not initialize AppsFlyer", APLogger.Type.Error, Constants.isDebug, true)
        }.launchIn(scope)
    }

    private class AppsFlyerListener(private val tag: String) : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
            // Each attribute is logged as one "key = value" line, so an empty map logs nothing.
            conversionData.entries.forEach {
                val key = it.key
                val value = it.value
                writePluginLog(tag, "Conversion attribute: $key = $value", APLogger.Type.Debug, Constants.isDebug, Constants.isDebug)
            }
        }

        override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {
            conversionData.entries.forEach {
                val key = it.key
                val value = it.value
                writePluginLog(tag, "App opened conversion attribute: $key = $value", APLogger.Type.Debug, Constants.isDebug, Constants.isDebug)
            }
        }

        override fun onConversionDataFail(errorMessage: String) {
            writePluginLog(tag, "Error getting conversion data: $errorMessage", APLogger.Type.Debug, Constants.isDebug, Constants.isDebug)
        }

        override fun onAttributionFailure(errorMessage: String) {
            writePluginLog(tag, "onAttributionFailure : $errorMessage", APLogger.Type.Debug, Constants.isDebug, Constants.isDebug)
        }
    }
}
