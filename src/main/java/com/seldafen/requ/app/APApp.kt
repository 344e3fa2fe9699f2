/*
 * Sets up the application at startup and owns the WorkManager configuration and the background
 * sync jobs. onCreate runs the base setup, forces light mode, initializes every analytics plugin
 * built from the injected install key interactor and preferences, then hands the app to
 * StartupChecker. WorkManager builds its workers through the injected factory. startAllPeriodic
 * and cancelAll are the WorkHandler entry points for starting and stopping sync work.
 */
package com.seldafen.requ.app

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.BaseApplication
import app.analytics.plugins.PluginBase
import app.gift.StartupChecker
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.app.invite.SyncInviteInstalledWorker
import com.seldafen.base.charity.SyncGetCharitiesWorker
import com.seldafen.base.config.device.SyncDeviceWorker
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseWorker
import com.seldafen.base.user.messages.SyncGetUserMessagesWorker
import com.seldafen.base.user.payment.SyncGetPaymentOptionsWorker
import com.seldafen.base.util.WorkHandler
import com.seldafen.requ.app.workers.SyncGetSurveyWorker
import javax.inject.Inject

class APApp : BaseApplication(), Configuration.Provider, WorkHandler {
    /**
     * These lateinit fields must be injected before onCreate reaches the plugin setup, or reading
     * them throws.
     */
    @Inject
    lateinit var workerFactory: WorkerFactory
    @Inject
    lateinit var getInstallKeyInteractor: GetInstallKeyInteractor
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    companion object {
        /**
         * Using applicationContext means any Context opens the same private "REQU_PREFS" file.
         */
        fun getPreferences(context: Context): SharedPreferences {
            return context.applicationContext.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Keeps every screen in light mode whatever the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        PluginBase.createPlugins(getInstallKeyInteractor, sharedPreferences).forEach {
            it.initialize(this)
        }

        StartupChecker.requireContext(this)
    }

    /**
     * The factory is only attached here, so workerFactory must be injected before WorkManager
     * first asks for this configuration.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
        .setWorkerFactory(workerFactory)
        .build()

    /**
     * Only five workers are scheduled here, while cancelAll also stops the survey and invite
     * workers.
     */
    override fun startAllPeriodic() {
        SyncUserResponseWorker.schedulePeriodic(this)
        SyncDeviceWorker.schedulePeriodic(this)
        SyncGetCharitiesWorker.schedulePeriodic(this)
        SyncGetPaymentOptionsWorker.schedulePeriodic(this)
        SyncGetUserMessagesWorker.schedulePeriodic(this)
    }

    override fun cancelAll() {
        SyncGetSurveyWorker.cancelWork(this)
        SyncUserResponseWorker.cancel(this)
        SyncDeviceWorker.cancel(this)
        SyncInviteInstalledWorker.cancel(this)
        SyncGetCharitiesWorker.cancel(this)
        SyncGetPaymentOptionsWorker.cancel(this)
        SyncGetUserMessagesWorker.cancel(this)
    }
}
