/*
 * Entry activity that sets up edge-to-edge drawing and screen content, turns each incoming intent
 * into LaunchData for a shared IntentRouter, and records touches. onCreate and onResume store the
 * activity in ActivityTracker and fetch services from the root scope of ScopeHolder. onCreate and
 * onNewIntent both copy the intent's payload, clear it, publish it, and log the intent through
 * RemoteLog, falling back to println. onPause stops InteractionMonitor, and onResume launches
 * feature-toggle collection in that monitor's scope.
 */
package com.seldafen.requ.launcher

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.d1_2

import darkmode.DarkModeDetector

import systembars.EdgeToEdge
import systembars.EdgeToEdgeApi28
import systembars.EdgeToEdgeApi29
import systembars.EdgeToEdgeApi30
import systembars.EdgeToEdgeApi35
import systembars.EdgeToEdgeImpl
import systembars.SystemBarStyle

import interaction.InteractionMonitor
import interaction.InteractionTracker
import interaction.TouchRecord

import featuretoggle.FeatureToggleInteractor

import content.ContentHost

import appcontract.AppContractHolder
import appcontract.SessionObserver

import factory.ContractFactory

import binding.ActivityBinder

import screen.EdgeToEdgeController

import concurrency.CoroutineLauncher

import composition.ComposableLambda

import ui.ActivityContent

import di.ScopeHolder
import di.Transform

import toggles.ToggleCollector

import tracking.ActivityTracker

import conditions.ResumeCondition

import screencompat.Api31EdgeToEdge

import routing.IntentRouter
import routing.LaunchData

import logging.RemoteLog

class LauncherActivity : FragmentActivity() {

    var started = false

    /**
     * Registered as a field initializer, because activity result registration has to happen before
     * the activity reaches the started state.
     */
    val resultLauncher = registerForActivityResult(d1_2(1), ResumeCondition(this))

    /**
     * The factory runs on first access to value, which happens in onCreate when the contract is
     * stored in AppContractHolder.
     */
    val contractHolder = lazy(ContractFactory(this, 29))

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any throwable from normal dispatch is swallowed and reported as unhandled (false), but a
        // touch-down is still recorded below.
        val handled = try {
            super.dispatchTouchEvent(ev)
        } catch (_: Throwable) {
            false
        }

        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Keep only the most recent touch records
            InteractionTracker.records.apply {
                // Removing the oldest entry before adding caps the list at 2000: at size 2000 it
                // drops to 1999, then the add brings it back to 2000.
                if (size >= 2000)
                    removeAt(0)

                add(TouchRecord())
            }
        }

        return handled
    }

    /**
     * Returns a snapshot of the data string, categories and extras when any of the three is
     * present, otherwise null. The three branches build the same object and differ only in which
     * field triggered it.
     */
    fun consumeLaunchData(): LaunchData? {
        val data = if (intent.dataString != null) {
            LaunchData(
                data = intent.dataString,
                categories = intent.categories,
                extras = intent.extras
            )
        } else if (intent.extras != null) {
            LaunchData(intent.dataString, intent.categories, intent.extras)
        } else if (intent.categories != null) {
            LaunchData(intent.dataString, intent.categories, intent.extras)
        } else {

            null
        }

        // Mark as consumed to prevent repeated handling on recreation
        intent.data = null
        // Only data and extras are cleared. Categories stay on the intent, so a later call still
        // returns LaunchData while categories remain.
        intent.replaceExtras(null as Bundle?)

        return data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so code that runs during creation can already find this
        // activity.
        ActivityTracker.currentActivity = this

        // Reading value runs the lazy factory, so the contract is published before super.onCreate.
        AppContractHolder.contract = contractHolder.value

        // Draw behind the system bars, with styles that follow the dark mode
        val statusBarDetector = DarkModeDetector(8)
        val statusBarStyle = SystemBarStyle(statusBarDetector)
        val navigationBarDetector = DarkModeDetector(8)
        val navigationBarStyle = SystemBarStyle(navigationBarDetector)
        val decorView = window.decorView
        val statusBarIsDark = statusBarDetector(decorView.resources)
        val navigationBarIsDark = navigationBarDetector(decorView.resources)
        // The first chosen implementation is cached in EdgeToEdge.impl and reused afterwards. For
        // example, on SDK 33 the first matching branch is the one for 30 and above, which gives
        // EdgeToEdgeApi30.
        val edgeToEdge = EdgeToEdge.impl ?: when {
            Build.VERSION.SDK_INT >= 35 -> EdgeToEdgeApi35()
            Build.VERSION.SDK_INT >= 30 -> EdgeToEdgeApi30()
            Build.VERSION.SDK_INT >= 29 -> EdgeToEdgeApi29()
            Build.VERSION.SDK_INT >= 28 -> EdgeToEdgeApi28()
            else -> EdgeToEdgeImpl()
        }.also { EdgeToEdge.impl = it }
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.adjustLayoutInDisplayCutoutMode(window)

        // From Android 12 (S) on, Api31EdgeToEdge is used, and the generic controller is used
        // below that. The same controller is told at the end of onCreate to wait for
        // ResumeCondition.
        val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31EdgeToEdge(
                activity = this
            )
        } else {
            EdgeToEdgeController(this)
        }
        controller.enable()

        // Window styling is applied before super.onCreate, and the scope lookups and content setup
        // come after it.
        super.onCreate(savedInstanceState)
        (ScopeHolder.scopeOf(this).registry.rootScope.get(SessionObserver::class) as SessionObserver)
            .observe(ActivityBinder(this, 25), Transform(17))

        ContentHost.setContent(this, ComposableLambda(ActivityContent(this, 5), true, -117181020))
        val intentRouter = ScopeHolder.scopeOf(this).registry.rootScope
            .get(IntentRouter::class) as IntentRouter

        // Consuming the payload stops a recreated activity from publishing it again. Null is
        // published when the intent carried nothing.
        intentRouter.launchData.publish(consumeLaunchData())

        val action = intent.action
        val categories = intent.categories?.joinToString(transform = Transform(16))
        val data = intent.data
        val extras = intent.extras
        val msg = "onCreate() with action=$action, categories=$categories, data=$data, extras=$extras"
        // A remote logging failure of any kind falls back to standard output, so logging does not
        // abort onCreate.
        try {
            RemoteLog.log(2, msg, "LauncherActivity")
        } catch (_: Throwable) {
            println("[LauncherActivity]: $msg")
        }

        controller.waitFor(ResumeCondition(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Merges the new intent into the stored intent that consumeLaunchData reads. Data is
        // overwritten even with null, extras are replaced only when present, and categories are
        // added to those already there.
        getIntent().apply {
            data = intent.data
            intent.extras?.let {
                replaceExtras(it)
            }
            intent.categories?.forEach {
                addCategory(it)
            }
        }

        // These values come from the incoming intent parameter, not the merged intent, so the
        // later clearing does not affect what is logged.
        val action = intent.action
        val categories = intent.categories?.joinToString(transform = Transform(15))
        val data = intent.data
        val extras = intent.extras
        val msg = "onNewIntent() with action=$action, categories=$categories, data=$data, extras=$extras"
        try {
            RemoteLog.log(2, msg, "LauncherActivity")
        } catch (_: Throwable) {
            println("[LauncherActivity]: $msg")
        }

        (ScopeHolder.scopeOf(this).registry.rootScope.get(IntentRouter::class) as IntentRouter)
            .launchData
            .publish(consumeLaunchData())
    }

    override fun onPause() {
        super.onPause()

        // Stop monitoring user interactions
        InteractionMonitor.stop()
        // Built after stop(), so the reported interaction is the value left once monitoring has
        // ended.
        val msg = "stop(), interaction=" + InteractionMonitor.interaction
        try {
            RemoteLog.log(2, msg, "InteractionMonitor")
        } catch (_: Throwable) {
            println("[InteractionMonitor]: $msg")
        }

        // Unregister the sensor listener
        InteractionMonitor.sensorManager?.unregisterListener(InteractionMonitor)
    }

    override fun onResume() {
        // Set again on each resume, not only in onCreate, so the tracker points at this activity
        // whenever it returns to the foreground.
        ActivityTracker.currentActivity = this
        super.onResume()

        val featureToggleInteractor = ScopeHolder.scopeOf(this).registry.rootScope
            .get(FeatureToggleInteractor::class) as FeatureToggleInteractor
        // Launches a ToggleCollector in InteractionMonitor's scope on every resume, using the
        // interactor taken from the root scope.
        CoroutineLauncher.launch(
            InteractionMonitor.scope,
            null,
            null,
            ToggleCollector(featureToggleInteractor, this, null, 14),
            3
        )
    }
}
