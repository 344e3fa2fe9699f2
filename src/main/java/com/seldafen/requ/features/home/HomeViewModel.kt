/*
 * Builds and updates the home screen's state, meaning which bottom tab is selected and whether the
 * user is logged in, and emits navigation actions for the screen to carry out. At construction,
 * the initial state comes from the deep link held by the injected provider. A known link type maps
 * to a fixed tab. A link with no type is routed by its "actionScene" extra through routeByScene.
 * Without a recognised scene, the tab saved in the SavedStateHandle is used. Later links arrive
 * through onDeepLinkReceive, and menu and back clicks go through the other public methods. On the
 * warm path these change selectedMenu with setState and then dispatch HomeNavAction values. The
 * class is created through ProviderFactory and the assisted Factory, which pass the
 * SavedStateHandle and the DeepLinkProvider.
 */
package com.seldafen.requ.features.home

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.Account
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.account.logout.LogoutInteractor
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.provider.DeepLinkProvider
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Locale
import kotlinx.coroutines.launch
import app.compose.state.NavTab
import app.navigation.Destination.TabDestination
import app.logging.HomeViewState
import app.APViewModel

class HomeViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val deepLinkProvider: DeepLinkProvider,
    private val accountInteractor: GetAccountInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor,
) : APViewModel<HomeViewState, HomeNavAction>() {

    /**
     * Declared before defaultState because Kotlin runs property initializers in order, and the
     * defaultState initializer logs with logTag. If this line were moved below defaultState,
     * logTag would still be unset while that state is built.
     */
    override val logTag: String = "HomeViewModel"
    /**
     * Evaluated once, during construction. A typed link picks its builder directly. When data is
     * null, or its type is null, the null branch routes by extras and falls back to the saved tab.
     */
    override val defaultState: HomeViewState = deepLinkProvider.data.let { data ->
        when (data?.type) {
            Constants.DeepLink.Surveys -> surveysDeepLinkState(Constants.DeepLink.Surveys)
            Constants.DeepLink.Invite -> inviteDeepLinkState(Constants.DeepLink.Invite)
            Constants.DeepLink.Messages -> messagesDeepLinkState(Constants.DeepLink.Messages)
            Constants.DeepLink.MyProfile -> profileDeepLinkState(Constants.DeepLink.MyProfile)
            null -> {
                logDebug(logTag, "passthroughDeeplink(), data=$data")
                passthroughDeeplink(data, defaultInitialState = {
                    logDebug(logTag, "defaultInitialState()")
                    resolveInitialState(savedStateHandle)
                })
            }
        }
    }

    /**
     * Runs after defaultState has been built, so every deep-link dispatch made while building it
     * has already happened.
     */
    init {
        logDebug(logTag, "init(), state=$defaultState")
        // If the current state reports no logged-in account, a forced logout is started in
        // viewModelScope, so it is cancelled if the ViewModel is cleared.
        if (!currentValue.loggedIn) {
            viewModelScope.launch {
                logoutInteractor(LogoutType.Forced)
            }
        }
    }

    private fun surveysDeepLinkState(deeplinkType: Constants.DeepLink): HomeViewState {
        logDebug(logTag, "surveysDeepLink()")
        return HomeViewState(
            loggedIn = accountInteractor() is Account.LoggedIn,
            selectedTab = TabDestination.TabSurveys,
            selectedMenu = NavTab.Surveys,
            deeplinkType = deeplinkType
        )
    }

    private fun inviteDeepLinkState(deeplinkType: Constants.DeepLink): HomeViewState {
        logDebug(logTag, "inviteDeepLink()")
        return HomeViewState(
            loggedIn = accountInteractor() is Account.LoggedIn,
            selectedTab = TabDestination.TabInvite,
            selectedMenu = NavTab.Invite,
            deeplinkType = deeplinkType
        )
    }

    /**
     * A Messages link opens the Surveys tab and then also dispatches GoToUserMessages, so the
     * messages screen opens above Surveys.
     */
    private fun messagesDeepLinkState(deeplinkType: Constants.DeepLink): HomeViewState {
        logDebug(logTag, "messagesDeepLink()")
        return HomeViewState(
            loggedIn = accountInteractor() is Account.LoggedIn,
            selectedTab = TabDestination.TabSurveys,
            selectedMenu = NavTab.Surveys,
            deeplinkType = deeplinkType
        ).also {
            dispatchAction(HomeNavAction.GoToUserMessages)
        }
    }

    private fun profileDeepLinkState(deeplinkType: Constants.DeepLink): HomeViewState {
        logDebug(logTag, "myProfileDeepLink()")
        return HomeViewState(
            loggedIn = accountInteractor() is Account.LoggedIn,
            selectedTab = TabDestination.TabProfile,
            selectedMenu = NavTab.Profile,
            deeplinkType = deeplinkType
        )
    }

    /**
     * Cold-start counterpart of the null branch in onDeepLinkReceive. Each lambda builds a full
     * HomeViewState instead of copying the current one. defaultInitialState is only invoked when
     * no scene matches, so the saved tab is read only in that case.
     */
    private fun passthroughDeeplink(
        data: DeepLinkProvider.Data?,
        defaultInitialState: () -> HomeViewState,
    ): HomeViewState =
        routeByScene(
            data?.extras,
            wallet = {
                HomeViewState(
                    loggedIn = accountInteractor() is Account.LoggedIn,
                    selectedTab = TabDestination.TabSurveys,
                    selectedMenu = NavTab.Surveys,
                ).also {
                    // actionName and actionData are copied from the extras as they are. Each is
                    // null when the key is missing or when there are no extras.
                    dispatchAction(
                        HomeNavAction.GoToLegacyWallet(
                            actionName = data?.extras?.getString("actionName"),
                            actionData = data?.extras?.getString("actionData")
                        )
                    )
                }
            },
            invite = {
                HomeViewState(
                    loggedIn = accountInteractor() is Account.LoggedIn,
                    selectedTab = TabDestination.TabInvite,
                    selectedMenu = NavTab.Invite,
                )
            },
            profile = {
                HomeViewState(
                    loggedIn = accountInteractor() is Account.LoggedIn,
                    selectedTab = TabDestination.TabProfile,
                    selectedMenu = NavTab.Profile,
                )
            },
            surveys = {
                // GoToLegacyHelp lands on the Profile tab, so the state starts there too, as on
                // the warm path.
                HomeViewState(
                    loggedIn = accountInteractor() is Account.LoggedIn,
                    selectedTab = TabDestination.TabProfile,
                    selectedMenu = NavTab.Profile,
                ).also {
                    dispatchAction(HomeNavAction.GoToLegacyHelp)
                }
            },
            default = defaultInitialState
        )

    /**
     * Picks a branch by the "actionScene" extra; "settings" with the "ralreMex" action
     * goes to [surveys], other settings go to [profile].
     */
    private fun <T> routeByScene(
        bundle: Bundle?,
        wallet: () -> T,
        invite: () -> T,
        profile: () -> T,
        surveys: () -> T,
        default: () -> T,
    ): T =
        when (bundle?.getString("actionScene", "none")?.lowercase(Locale.ROOT)) {
            "settings" -> {
                // A missing actionName defaults to "none". The comparison ignores case, so for
                // example "RALREMEX" also selects surveys().
                logDebug(logTag, "Passthrough to Profile/Settings")
                if (bundle?.getString("actionName", "none").equals("ralreMex", ignoreCase = true)) {
                    surveys()
                } else {
                    profile()
                }
            }
            "balance" -> {
                logDebug(logTag, "Passthrough to Wallet")
                wallet()
            }
            "invite" -> {
                logDebug(logTag, "Passthrough to Invite")
                invite()
            }
            else -> {
                logDebug(logTag, "Passthrough to nothing...")
                default()
            }
        }

    /**
     * Used only when no deep link picks a tab. The tab read through HomeActivity.homeTab is kept
     * as selectedTab, and only the menu highlight is derived from it.
     */
    private fun resolveInitialState(savedStateHandle: SavedStateHandle): HomeViewState {
        val tab = HomeActivity.homeTab(savedStateHandle)
        val loggedIn = accountInteractor() is Account.LoggedIn
        // Host has no menu entry of its own, so it highlights Surveys while selectedTab stays
        // Host.
        val selectedMenu = when (tab) {
            TabDestination.Host,
            TabDestination.TabSurveys -> NavTab.Surveys
            TabDestination.TabWallet -> NavTab.Wallet
            TabDestination.TabInvite -> NavTab.Invite
            TabDestination.TabProfile -> NavTab.Profile
        }
        return HomeViewState(
            loggedIn = loggedIn,
            selectedTab = tab,
            selectedMenu = selectedMenu
        )
    }

    fun onBackClick() {
        logDebug(logTag, "onBackClick()")
        dispatchAction(HomeNavAction.GoBack)
    }

    /**
     * Handles links that arrive after the initial state exists. Each branch copies the current
     * state, changing only selectedMenu, and then dispatches navigation. loggedIn and selectedTab
     * are left as they were.
     */
    fun onDeepLinkReceive(data: DeepLinkProvider.Data?) {
        logDebug(logTag, "onDeepLinkReceive(), data=${data}")
        when (data?.type) {
            Constants.DeepLink.Surveys -> {
                setState(currentValue.copy(selectedMenu = NavTab.Surveys))
                dispatchAction(HomeNavAction.GoToSurveys)
            }
            Constants.DeepLink.Invite -> {
                setState(currentValue.copy(selectedMenu = NavTab.Invite))
                dispatchAction(HomeNavAction.GoToInvite)
            }
            Constants.DeepLink.Messages -> {
                // Like the cold Messages path, Surveys is selected first and GoToUserMessages is
                // dispatched after GoToSurveys, so the messages screen is opened last.
                setState(currentValue.copy(selectedMenu = NavTab.Surveys))
                dispatchAction(HomeNavAction.GoToSurveys)
                dispatchAction(HomeNavAction.GoToUserMessages)
            }
            Constants.DeepLink.MyProfile -> {
                setState(currentValue.copy(selectedMenu = NavTab.Profile))
                dispatchAction(HomeNavAction.GoToProfile)
            }
            null -> {
                // The Unit-returning lambdas mirror passthroughDeeplink. The wallet branch
                // dispatches without changing selectedMenu, and default = {} makes an unknown
                // scene do nothing.
                routeByScene(
                    data?.extras,
                    wallet = {
                        dispatchAction(
                            HomeNavAction.GoToLegacyWallet(
                                actionName = data?.extras?.getString("actionName"),
                                actionData = data?.extras?.getString("actionData")
                            )
                        )
                    },
                    invite = {
                        setState(currentValue.copy(selectedMenu = NavTab.Invite))
                        dispatchAction(HomeNavAction.GoToInvite)
                    },
                    profile = {
                        setState(currentValue.copy(selectedMenu = NavTab.Profile))
                        dispatchAction(HomeNavAction.GoToProfile)
                    },
                    surveys = {
                        setState(currentValue.copy(selectedMenu = NavTab.Profile))
                        dispatchAction(HomeNavAction.GoToProfile)
                        dispatchAction(HomeNavAction.GoToLegacyHelp)
                    },
                    default = {}
                )
            }
        }
    }

    fun onMenuItemClick(menuType: NavTab) {
        // Clicking the already selected menu item does nothing, so the same destination is not
        // pushed again.
        val skip = currentValue.selectedMenu == menuType
        logDebug(logTag, "onMenuItemClick(), menuType=$menuType, skip=$skip")
        if (skip) {
            return
        }
        // The new selection is stored before the navigation action is dispatched.
        setState(currentValue.copy(selectedMenu = menuType))
        dispatchAction(
            when (menuType) {
                NavTab.Surveys -> HomeNavAction.GoToSurveys
                NavTab.Wallet -> {
                    // The WalletV2 toggle is checked on every Wallet click. When it is off, the
                    // legacy wallet opens with null actionName and actionData.
                    when (isFeatureToggleEnabledInteractor(FeatureToggle.Type.WalletV2)) {
                        true -> HomeNavAction.GoToWallet
                        false -> HomeNavAction.GoToLegacyWallet(null, null)
                    }
                }
                NavTab.Invite -> HomeNavAction.GoToInvite
                NavTab.Profile -> HomeNavAction.GoToProfile
                else -> return
            }
        )
    }

    fun onTabBackClick() {
        logDebug(logTag, "onTabBackClick()")
        // After going back within a tab, the highlighted menu is reset to Surveys, whatever tab
        // was shown before.
        dispatchAction(HomeNavAction.GoBackTab)
        setState(currentValue.copy(selectedMenu = NavTab.Surveys))
    }

    /**
     * Writes a debug message to logcat and Crashlytics when debugging is on;
     * falls back to stdout if logging fails.
     */
    private fun logDebug(tag: String?, message: String) {
        // The type is fixed to Debug, so only the Log.d branch can run. Both flags come from
        // Constants.isDebug, so when it is false this method does nothing.
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        if (logToLogcat || logToCrashlytics) {
            try {
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                // A null tag is replaced by "APLogger" for both logcat and Crashlytics.
                val logcatTag = tag ?: "APLogger"
                if (logToLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(logcatTag, text)
                        APLogger.Type.Verbose -> Log.v(logcatTag, text)
                        APLogger.Type.Debug -> Log.d(logcatTag, text)
                        APLogger.Type.Warning -> Log.w(logcatTag, text, null)
                        APLogger.Type.Error -> Log.e(logcatTag, text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logcatTag: $text")
                }
            } catch (e: Throwable) {
                // The fallback prints the raw message without the isMain prefix. It does so only
                // when logcat logging is enabled.
                if (logToLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }

    /**
     * Holds the assisted factory and the provider so that the framework can supply the
     * SavedStateHandle at creation time.
     */
    class ProviderFactory(
        private val assistedFactory: Factory,
        private val deepLinkProvider: DeepLinkProvider,
    ) : AbstractSavedStateViewModelFactory() {

        /**
         * The cast assumes the requested modelClass is HomeViewModel. The key and modelClass
         * arguments are not used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = assistedFactory.create(handle, deepLinkProvider) as T
    }

    /**
     * Dagger supplies the three non-assisted interactors. Callers pass only the SavedStateHandle
     * and the DeepLinkProvider.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle, deepLinkProvider: DeepLinkProvider): HomeViewModel
    }
}
