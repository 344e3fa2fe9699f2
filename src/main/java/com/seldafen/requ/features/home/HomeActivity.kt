/*
 * Hosts the Compose home screen and serves as the deep-link source for its view model. onCreate
 * sets edge-to-edge window flags before the superclass call, then renders HomeScreen, logs
 * onboarding completion, registers the push token, starts periodic work and runs
 * QualaDorOperation. A new intent's data and extras are copied onto the current intent, and the
 * view model then reads them through the data property. The companion object puts the chosen tab
 * into launch intents and maps the saved value back to a tab.
 */
package com.seldafen.requ.features.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import app.gift.NotificationHelper
import app.logging.HomeScreen
import app.navigation.Destination
import app.qualador.QualaDorOperation
import app.theme.AppTheme
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.notification.NotificationTokenRepository
import com.seldafen.base.app.provider.DeepLinkProvider
import com.seldafen.base.util.WorkHandler
import com.seldafen.requ.app.notification.APFirebaseMessagingService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : HiltHomeActivity(), DeepLinkProvider {

    private val viewModel by viewModels<HomeViewModel>(
        factoryProducer = { HomeViewModel.ProviderFactory(assistedFactory, this) },
    )

    @Inject
    lateinit var assistedFactory: HomeViewModel.Factory

    @Inject
    lateinit var notificationTokenRepository: NotificationTokenRepository

    @Inject
    lateinit var qualaDorInteractor: QualaDorOperation

    override fun onCreate(savedInstanceState: Bundle?) {
        // Flags are applied before super.onCreate and setContent, so the window is already
        // edge-to-edge when content is laid out.
        setFlags()
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                HomeScreen(viewModel)
            }
        }

        logOnboardingCompleted()

        APFirebaseMessagingService.registerToken(this, notificationTokenRepository)

        (applicationContext as? WorkHandler)?.startAllPeriodic()
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            qualaDorInteractor.runQualaDor(this@HomeActivity)
        }

        if (intent != null) {
            logDebug("onCreate() with action: ${intent.action}, data: ${intent.data}")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The data getter reads getIntent(), not the new intent, so the current intent is updated
        // first; its old extras stay when the new intent has none.
        getIntent().setData(intent.getData())
        intent.getExtras()?.let { getIntent().replaceExtras(it) }
        logDebug("onNewIntent() with action: ${intent.action}, data: ${intent.data}; ${intent.extras}")
        // data is this activity's own property, which reads the URI and then clears it.
        viewModel.onDeepLinkReceive(data)
    }

    override fun onResume() {
        super.onResume()
        // Posted notifications are cleared each time the activity resumes.
        NotificationHelper.cancelAllNotifications(this)
    }

    private fun setFlags() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )
    }

    private fun logOnboardingCompleted() {
        val event = OnboardingEvent.Completed
        // Logging and stopping the timer happen only if the event was started, so opening home
        // without onboarding logs nothing.
        if (event.started) {
            APEventLogger.log(event.create())
            event.stopTimer(analyticsTimerRepository)
        }
    }

    // Debug output to logcat and Crashlytics, only in debug builds
    private fun logDebug(message: String) {
        val tag: String? = this.tag
        // Both outputs follow the same debug flag, so in release builds nothing is formatted or
        // written.
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        if (logToLogcat || logToCrashlytics) {
            try {
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logTag = tag ?: "APLogger"
                if (logToLogcat) {
                    Log.d(logTag, text)
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTag: $text")
                }
            } catch (e: Throwable) {
                if (logToLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }

    override val tag = "HomeActivity"

    /**
     * Yields the URI with the extras, or else the extras alone with a null URI, or else null.
     * Clearing the URI means a second read returns Data(null, extras) when extras exist, and null
     * otherwise.
     */
    override val data: DeepLinkProvider.Data?
        get() {
            val data = intent.dataString?.let { DeepLinkProvider.Data(it, intent.extras) }
                ?: intent.extras?.let { DeepLinkProvider.Data(null, it) }
            intent.data = null

            return data
        }

    companion object {

        /**
         * The tab is stored by its name, and homeTab turns it back into a tab with valueOf.
         */
        fun createIntent(context: Context, tab: Destination.TabDestination): Intent =
            Intent(context, HomeActivity::class.java)
                .putExtra("extra.home_tab", tab.name)

        /**
         * CLEAR_TOP removes activities above an existing HomeActivity in the task, and the calling
         * activity is then finished.
         */
        fun start(activity: Activity, tab: Destination.TabDestination = Destination.TabDestination.TabSurveys) {
            activity.startActivity(
                createIntent(activity, tab)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            activity.finish()
        }

        /**
         * Same as start but finishes nothing; NEW_TASK allows launching from a non-activity
         * context.
         */
        fun startFromContext(context: Context, tab: Destination.TabDestination = Destination.TabDestination.TabSurveys) {
            context.startActivity(
                createIntent(context, tab)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }

        fun homeTab(savedStateHandle: SavedStateHandle): Destination.TabDestination {
            // Reads the key that createIntent writes as an intent extra; a name that valueOf does
            // not recognise makes it throw.
            val tab = savedStateHandle.get<String>("extra.home_tab")
            return tab
                ?.let { Destination.TabDestination.valueOf(it) }
                ?.let {
                    // Host maps to TabSurveys, and a missing key also gives TabSurveys, while
                    // TabSurveys itself passes through unchanged.
                    if (it == Destination.TabDestination.Host) Destination.TabDestination.TabSurveys else it
                }
                ?: Destination.TabDestination.TabSurveys
        }
    }
}
