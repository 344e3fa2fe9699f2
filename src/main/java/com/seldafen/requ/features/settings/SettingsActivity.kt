/*
 * Hosts the settings screen: it shows a SettingsFragment, wires the bottom navigation and keeps
 * partner survey settings in step between the view model and the default SharedPreferences.
 * onCreate subscribes to the view model's state and action flows. A SaveSettings action writes the
 * incoming frequency and max length into preferences and remembers them as the last received
 * settings. syncPreferences later compares the stored values with those remembered settings and
 * asks the view model to save them when they differ or when nothing was received. preferences is
 * assigned in onCreate, and syncPreferences dereferences it, so it must not run before onCreate.
 */
package com.seldafen.requ.features.settings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldafen.requ.R
import dagger.hilt.android.AndroidEntryPoint
import flows.collectActions
import flows.collectState
import logging.AppLogger
import partner.PartnerSurveySettings
import settingsui.SettingsFragment
import settingsui.SettingsViewState

@AndroidEntryPoint
class SettingsActivity : BaseActivity() {
    val viewModel: SettingsViewModel by viewModels()
    private var bottomNavigation: BottomNavigationView? = null
    private var preferences: SharedPreferences? = null
    private val settingsScreenId = R.id.settingsScreen

    /**
     * Last settings taken from a SaveSettings action; while null, syncPreferences always sends.
     */
    private var partnerSurveySettings: PartnerSurveySettings? = null

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
            // Zero resources suppress the enter and exit animations for this switch.
            activity.overridePendingTransition(0, 0)
        }
    }

    private fun processAction(action: SettingsAction) {
        AppLogger.i("$action", getScreenName())
        // Every action is logged, but only SaveSettings changes anything.
        when (action) {
            is SettingsAction.SaveSettings -> savePartnerSurveyPrefs(action.settings)
            else -> {}
        }
    }

    private fun processState(state: SettingsViewState) {
        AppLogger.i("$state", getScreenName())
    }

    override fun getScreenName(): String {
        return "SettingsActivity"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectState(viewModel.viewState) { viewState -> processState(viewState) }
        collectActions(viewModel.viewActions) { viewAction -> processAction(viewAction) }

        bottomNavigation = findViewById(R.id.bottom_navigation)
        bottomNavigation?.apply { setupBottomNavigation(this, settingsScreenId) }
        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        supportFragmentManager.beginTransaction()
            .replace(R.id.contentHolder, SettingsFragment())
            .commit()
        // With readAgain false, XML defaults are applied only on first run and never overwrite
        // values already stored.
        PreferenceManager.setDefaultValues(
            this@SettingsActivity, R.xml.preferences,
            false
        )
    }

    private fun savePartnerSurveyPrefs(partnerSurveySettings: PartnerSurveySettings?) {
        partnerSurveySettings?.run {
            // Input with no frequency, or arriving before preferences is loaded, is dropped
            // without being remembered.
            if (frequency == null || preferences == null) return
            // Remembered before writing, so syncPreferences compares against these values.
            this@SettingsActivity.partnerSurveySettings = this
            val editor = preferences!!.edit()

            preferences!!.getString(
                "PREF_PARTNER_SURVEY_SYNC_FREQ",
                getString(R.string.pref_partner_survey_freq_default)
            ).let {
                // Only values that differ from what is stored are written.
                if (it != frequency) {
                    editor.putString("PREF_PARTNER_SURVEY_SYNC_FREQ", frequency)
                }
            }

            // Max length is stored as a string and parsed before comparing. For example, stored
            // "10" with maxLength 15 writes "15". A null maxLength leaves the stored value
            // untouched.
            preferences!!.getString("PREF_MAX_LENGTH", getString(R.string.pref_max_length_default))!!
                .toInt().let {
                    if (maxLength != null && it != maxLength) {
                        editor.putString("PREF_MAX_LENGTH", maxLength.toString())
                    }
                }
            // One asynchronous commit covers both possible edits.
            editor.apply()
        }
    }

    fun syncPreferences() {
        // send the stored values to the backend unless they match the last received settings
        val syncRequired =
            partnerSurveySettings == null || preferences!!.getString(
                "PREF_PARTNER_SURVEY_SYNC_FREQ",
                getString(R.string.pref_partner_survey_freq_default)
            ) != partnerSurveySettings!!.frequency
                    || preferences!!.getString(
                "PREF_MAX_LENGTH",
                getString(R.string.pref_max_length_default)
            )!!
                .toInt() != partnerSurveySettings!!.maxLength

        if (syncRequired) {
            AppLogger.i("updating notification partner settings on backend", getScreenName())
            // The request is built from stored values, with resource defaults used for missing
            // keys. The second and fourth arguments are passed as null.
            viewModel.savePartnerSurvey(
                PartnerSurveySettings(
                    preferences!!.getString(
                        "PREF_MAX_LENGTH",
                        getString(R.string.pref_max_length_default)
                    )!!
                        .toInt(),
                    null,
                    preferences!!.getString(
                        "PREF_PARTNER_SURVEY_SYNC_FREQ",
                        getString(R.string.pref_partner_survey_freq_default)
                    ),
                    null
                )
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.global, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Choosing the settings item is consumed with no effect. Other items fall through to the
        // base handling.
        return if (id == R.id.action_settings) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reselects the settings item every time the screen resumes.
        updateBottomNavigation(bottomNavigation, settingsScreenId)
    }
}
