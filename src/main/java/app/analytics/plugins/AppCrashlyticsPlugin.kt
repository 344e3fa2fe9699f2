/*
 * Sets up Crashlytics for the app and tags its reports with facts about the device and the
 * install. initialize launches a flow in the plugin's scope. That flow turns collection on only
 * for non-debug build types. When collection is on, it writes each fact as a custom key or as the
 * user id, using the log* helpers in a fixed order. Every step also reports itself through log,
 * which sends the text to logcat, the Crashlytics log or both, depending on debug mode and level.
 * A throw in any step ends the flow at its catch, so keys after the failing step stay unset.
 */
package app.analytics.plugins

import android.provider.Settings
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.util.detection.findEmulation
import com.seldafen.base.util.detection.findVpn
import com.seldafen.base.util.findAppSignature
import com.seldafen.base.util.findInstallSource
import com.seldafen.requ.BuildConfig
import com.seldafen.requ.app.APApp
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

/**
 * getInstallKeyInteractor is invoked once per initialize run to supply the Crashlytics user id.
 */
class AppCrashlyticsPlugin(
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
) : PluginBase("AppCrashlyticsPlugin") {

    // Writes to logcat when debugging and, if requested, to the Crashlytics log
    private fun log(type: APLogger.Type, message: String, toCrashlytics: Boolean = Constants.isDebug) {
        val toConsole = Constants.isDebug
        val logTag = name
        // Returns before any text is built when both targets are off; with the default
        // toCrashlytics, this is what logd does in every non-debug run.
        if (!toConsole && !toCrashlytics) return
        try {
            // When APLogger.short is set, the main-thread prefix is left off to keep messages
            // compact.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            // A null name falls back to the fixed tag, both here and in the catch below.
            val resolvedTag = logTag ?: "APLogger"
            if (toConsole) {
                when (type) {
                    APLogger.Type.Info -> Log.i(resolvedTag, text)
                    APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                    APLogger.Type.Debug -> Log.d(resolvedTag, text)
                    APLogger.Type.Warning -> Log.w(resolvedTag, text, null)
                    APLogger.Type.Error -> Log.e(resolvedTag, text, null)
                    else -> {}
                }
            }
            if (toCrashlytics) {
                Firebase.crashlytics.log("$resolvedTag: $text")
            }
        } catch (e: Throwable) {
            if (toConsole) {
                println("[${logTag ?: "APLogger"}]: $message")
            }
        }
    }

    private fun logd(message: String) {
        log(APLogger.Type.Debug, message)
    }

    /**
     * Unlike logd, logv and loge always reach the Crashlytics log, even in release builds.
     */
    private fun logv(message: String) {
        log(APLogger.Type.Verbose, message, toCrashlytics = true)
    }

    private fun loge(message: String) {
        log(APLogger.Type.Error, message, toCrashlytics = true)
    }

    private fun logLocale(crashlytics: FirebaseCrashlytics) {
        val locale = Locale.getDefault().toString()
        crashlytics.setCustomKey("locale", locale)
        logd("setLocale(), locale=$locale")
    }

    private fun logScreenDensity(crashlytics: FirebaseCrashlytics, app: APApp) {
        val density = app.resources.displayMetrics.density
        // Picks the first threshold the density reaches, e.g. density 2.625 with densityDpi 420
        // gives "xhdpi (x2.625, 420dp)".
        val densityValue = when {
            density >= 4f -> "xxxhdpi"
            density >= 3f -> "xxhdpi"
            density >= 2f -> "xhdpi"
            density >= 1.5f -> "hdpi"
            density >= 1f -> "mdpi"
            else -> "ldpi"
        } + " (x$density, ${app.resources.displayMetrics.densityDpi}dp)"
        crashlytics.setCustomKey("screen_density", densityValue)
        logd("setScreenDensity(), density=$densityValue")
    }

    private fun logPlayServices(crashlytics: FirebaseCrashlytics, app: APApp) {
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app)
        // Any result code other than SUCCESS counts as unavailable.
        val available = result == ConnectionResult.SUCCESS
        crashlytics.setCustomKey("play_services_available", available)
        logd("setPlayServiceAvailability(), available=$available")
    }

    private fun logDeveloperSettings(crashlytics: FirebaseCrashlytics, app: APApp) {
        // The try yields either a Boolean or the string "error", so the value is stored through
        // toString() as "true", "false" or "error"; a missing setting reads as 0, which gives
        // false.
        val developerSettings = try {
            Settings.Global.getInt(
                app.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0,
            ) != 0
        } catch (e: Throwable) {
            "error"
        }
        crashlytics.setCustomKey("developer_settings", developerSettings.toString())
        logd("setDeveloperSettings(), developerSettings=$developerSettings")
    }

    private fun logAppSignature(crashlytics: FirebaseCrashlytics, app: APApp) {
        val signature = app.findAppSignature()
        crashlytics.setCustomKey("app_signature", signature)
        logd("setAppSignature(), signature=$signature")
    }

    private fun logInstallSource(crashlytics: FirebaseCrashlytics, app: APApp) {
        val installSource = app.findInstallSource()
        crashlytics.setCustomKey("install_source", installSource)
        logd("setInstallSource(), installSource=$installSource")
    }

    private fun logInstallKey(crashlytics: FirebaseCrashlytics) {
        val installKey = getInstallKeyInteractor()
        // The install key is stored as the Crashlytics user id rather than as a custom key, which
        // ties each report to that install.
        crashlytics.setUserId(installKey)
        logd("setInstallKey(), installKey=$installKey")
    }

    private fun logEmulation(crashlytics: FirebaseCrashlytics, app: APApp) {
        val emulation = app.findEmulation()
        crashlytics.setCustomKey("emulation", emulation)
        logd("setEmulation(), emulation=$emulation")
    }

    private fun logVpn(crashlytics: FirebaseCrashlytics, app: APApp) {
        val vpn = app.findVpn()
        crashlytics.setCustomKey("vpn", vpn)
        logd("setVpn(), vpn=$vpn")
    }

    override fun initialize(app: APApp) {
        flow<Unit> {
            val crashlytics = Firebase.crashlytics
            // A build type named debug, in any letter case, disables collection; every other build
            // type enables it.
            val enabled = !BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)
            crashlytics.setCrashlyticsCollectionEnabled(enabled)
            logv("initialize(), crashlytics enabled=$enabled")

            // With collection off, only the enabled flag and the logv line are written and no
            // device keys are gathered.
            if (enabled) {
                logLocale(crashlytics)
                logScreenDensity(crashlytics, app)
                logPlayServices(crashlytics, app)
                logDeveloperSettings(crashlytics, app)
                logAppSignature(crashlytics, app)
                logInstallSource(crashlytics, app)
                logInstallKey(crashlytics)
                logEmulation(crashlytics, app)
                logVpn(crashlytics, app)
            }
        }.catch {
            loge("Could not set some Crashlytics key")
        }.launchIn(scope)
    }
}
