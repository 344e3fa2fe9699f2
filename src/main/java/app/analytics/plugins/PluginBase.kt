package app.analytics.plugins

import android.content.SharedPreferences
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.requ.app.APApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal sealed class PluginBase(protected val name: String) {

    /**
     * SupervisorJob keeps one plugin's failed coroutine from cancelling the shared scope and the
     * other plugins' work.
     */
    protected val scope: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Default))

    abstract fun initialize(app: APApp)

    companion object {
        // Returns a new list, and new plugin instances, on every call.
        internal fun createPlugins(
            getInstallKeyInteractor: GetInstallKeyInteractor,
            sharedPreferences: SharedPreferences
        ): List<PluginBase> = listOf(
            AppEventPlugin(),
            AppsFlyerPlugin(getInstallKeyInteractor),
            AppCrashlyticsPlugin(getInstallKeyInteractor),
            AnalyticsRefPlugin(sharedPreferences),
            NotificationChannelPlugin()
        )
    }
}
