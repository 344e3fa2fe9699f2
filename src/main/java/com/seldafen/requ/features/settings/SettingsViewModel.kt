/*
 * Serves the settings screen by loading the user settings once when the model is created and
 * sending them out as a MessagesLoaded action. It also runs the update and logout interactors on
 * request. Every call is launched in viewModelScope, and none of the results are returned to the
 * caller.
 */
package com.seldafen.requ.features.settings

import androidx.lifecycle.viewModelScope
import kd.SettingsViewState
import kotlinx.coroutines.launch
import m9.LogoutInteractor
import m9.LogoutMode
import pb.GetUserSettingsInteractor
import pb.SetUserSettingsInteractor
import pb.UserSettings
import tb.BaseViewModel

class SettingsViewModel(
    private val getUserSettingsInteractor: GetUserSettingsInteractor,
    private val setUserSettingsInteractor: SetUserSettingsInteractor,
    private val logoutInteractor: LogoutInteractor
) : BaseViewModel<SettingsViewState, SettingsViewAction>() {

    override val logTag: String = "SettingsViewModel"
    override val initialState: SettingsViewState = SettingsViewState()

    init {
        viewModelScope.launch {
            // Only a successful load sends an action; on failure nothing is emitted.
            getUserSettingsInteractor.execute().onSuccess { settings ->
                sendViewAction(SettingsViewAction.MessagesLoaded(settings))
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            logoutInteractor.execute(LogoutMode.Regular)
        }
    }

    /**
     * The interactor's result is discarded, so callers get no confirmation that the settings were
     * saved.
     */
    fun updateSettings(settingsToUpdate: UserSettings) {
        viewModelScope.launch {
            setUserSettingsInteractor.execute(settingsToUpdate)
        }
    }
}
