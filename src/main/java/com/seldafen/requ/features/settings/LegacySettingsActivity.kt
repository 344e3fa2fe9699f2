/*
 * Keeps the device's stored settings and the view model's user settings in step, while showing the
 * settings screen under a bottom navigation bar. When the view model emits MessagesLoaded,
 * settings() copies the sync frequency and max length into the default SharedPreferences.
 * pushPreferencesIfChanged() reads them back and sends them through updateSettings unless they
 * still match those last loaded values. onCreate must run first, because it assigns the
 * preferences object that both paths read.
 */
package com.seldafen.requ.features.settings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.seldafen.requ.R
import dc.BottomNavDestination
import kd.SettingsFragment
import kd.SettingsViewState
import pb.UserSettings
import vd.collectViewActions
import vd.collectViewState
import x9.AppLogger

class LegacySettingsActivity : SettingsBaseActivity() {
    override val logTag = "SettingsActivity"
    override val layoutResId = R.layout.activity_settings

    val viewModel: SettingsViewModel by viewModels()
    private var composeView: ComposeView? = null

    companion object {
        /**
         * Opens this screen in place of the caller, with no transition animation, and finishes the
         * caller so it is not left on the back stack.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LegacySettingsActivity::class.java))
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }
    }

    /**
     * Only MessagesLoaded leads to any work; every other action is logged and ignored.
     */
    private fun handleViewAction(viewAction: SettingsViewAction) {
        AppLogger.log("$viewAction", logTag, AppLogger.Level.Info)
        when (viewAction) {
            is SettingsViewAction.MessagesLoaded -> settings(viewAction.settings)
            else -> {}
        }
    }

    private fun handleViewState(viewState: SettingsViewState) {
        AppLogger.log("$viewState", logTag, AppLogger.Level.Info)
    }

    /**
     * Stays null until onCreate assigns the default SharedPreferences, and settings() does nothing
     * while it is null.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Holds the values last loaded from the view model, which pushPreferencesIfChanged compares
     * against; it is never set from local edits.
     */
    private var lastSettings: UserSettings? = null

    /**
     * The whole update is skipped when the preferences or the incoming settings are missing, or
     * when the incoming settings have no sync frequency. Each key is written only when it differs,
     * and a null incoming maxLength leaves that key untouched.
     */
    private fun settings(settings: UserSettings?) {
        if (preferences == null || settings == null || settings.syncFrequency == null) {
            return
        }

        lastSettings = settings

        val e = preferences?.edit()
        val freq = preferences?.getString(
            "PREF_PARTNER_SURVEY_SYNC_FREQ",
            getString(R.string.pref_partner_survey_freq_default)
        )

        if (freq != settings.syncFrequency) {
            e?.putString("PREF_PARTNER_SURVEY_SYNC_FREQ", settings.syncFrequency)
        }

        // The max length is stored as a string, so toInt throws NumberFormatException if the
        // stored value is not a whole number.
        val maxLength = preferences!!.getString(
            "PREF_MAX_LENGTH",
            getString(R.string.pref_max_length_default)
        )!!.toInt()

        if (settings.maxLength != null && maxLength != settings.maxLength) {
            e?.putString("PREF_MAX_LENGTH", "${settings.maxLength}")
        }

        // Both puts go through one editor and are saved together; apply writes to disk
        // asynchronously.
        e?.apply()
    }

    // Sends the stored preferences to the view model unless they match the last settings received.
    fun pushPreferencesIfChanged() {
        // For example, if the stored frequency matches the last loaded one but the stored max
        // length is "500" against a loaded 400, the method falls through and sends 500. With no
        // loaded settings, it always sends.
        if (lastSettings != null) {
            val syncFrequencyPreference = preferences?.getString(
                "PREF_PARTNER_SURVEY_SYNC_FREQ",
                getString(R.string.pref_partner_survey_freq_default)
            )

            if (syncFrequencyPreference == lastSettings!!.syncFrequency) {
                val maxLength = preferences!!.getString(
                    "PREF_MAX_LENGTH",
                    getString(R.string.pref_max_length_default)
                )!!.toInt()

                if (maxLength == lastSettings!!.maxLength) {
                    return
                }
            }
        }

        AppLogger.log("Saving preferences", logTag, AppLogger.Level.Info)

        val maxLength = preferences!!.getString(
            "PREF_MAX_LENGTH",
            getString(R.string.pref_max_length_default)
        )!!.toInt()

        val syncFrequencyPreference = preferences?.getString(
            "PREF_PARTNER_SURVEY_SYNC_FREQ",
            getString(R.string.pref_partner_survey_freq_default)
        )

        // Only max length and sync frequency are sent; the other two fields are passed as null.
        val settings = UserSettings(maxLength, null, syncFrequencyPreference, null)
        viewModel.updateSettings(settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both collectors are tied to this activity's lifecycleScope, and the view model is
        // created on this first access.
        viewModel.viewState.collectViewState(this, lifecycleScope) { viewState -> handleViewState(viewState) }
        viewModel.viewActions.collectViewActions(this, lifecycleScope) { viewAction -> handleViewAction(viewAction) }

        intent?.let {
            AppLogger.log("${it.action} ${it.data}", logTag, AppLogger.Level.Info)
        }

        composeView = findViewById(R.id.composeBottomNavigation)
        composeView?.setupBottomNav(BottomNavDestination.Profile)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.contentHolder, SettingsFragment())
            .commit()

        // With readAgain false, the defaults from R.xml.preferences are written only if they have
        // not been applied before, so existing values are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.global, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            // This screen is already the settings screen, so the menu item is consumed and nothing
            // else happens.
            R.id.action_settings -> true

            else -> super.onOptionsItemSelected(item)
        }
}
