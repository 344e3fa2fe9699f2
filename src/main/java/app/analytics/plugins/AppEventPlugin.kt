/*
 * Registers a Firebase-backed sink with the shared event logger and, on the first successful run,
 * sets the user's install source to organic. The work runs in a flow launched in the plugin's
 * scope, so an exception is logged as an error rather than thrown to the caller.
 */
package app.analytics.plugins

import com.seldafen.base.Constants
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.APFirebaseAnalytics
import com.seldafen.base.analytics.UserProperty
import com.seldafen.base.app.APLogger
import com.seldafen.requ.app.APApp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

/**
 * Plugin for custom analytic classes.
 */
class AppEventPlugin : PluginBase("AppEventPlugin") {

    override fun initialize(app: APApp) {
        flow<Unit> {
            APEventLogger.add(APFirebaseAnalytics(app))
            writePluginLog(name, "initialize()", APLogger.Type.Verbose, Constants.isDebug, true)
            val prefs = APApp.getPreferences(app)
            // The preference flag makes this a one-time step: once it is saved, later launches
            // skip it, so the install source is not overwritten.
            if (!prefs.getBoolean("key.install_source_init", false)) {
                APEventLogger.setUserProperty(UserProperty.InstallSource(UserProperty.InstallSource.Type.Organic))
                prefs.edit().putBoolean("key.install_source_init", true).apply()
            }
        }.catch {
            writePluginLog(name, "Could not initialize AppEvent's", APLogger.Type.Error, Constants.isDebug, true)
        }.launchIn(scope)
    }
}
