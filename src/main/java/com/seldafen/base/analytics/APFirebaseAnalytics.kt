/*
 * Sends analytics calls to Firebase Analytics. Events become a Bundle keyed by each param's key.
 * Screen views are held back one second on the handler and sent only if an Activity is resumed at
 * that moment, with its class name as the screen class. The resumed Activity is tracked by the
 * callbacks from createScreenLifecycleListener, which must be registered with the Application, or
 * no screen view is ever logged.
 */
package com.seldafen.base.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.seldafen.base.Constants

class APFirebaseAnalytics(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val handler: Handler = Handler(Looper.getMainLooper()),
): Analytics {

    private var currentActivity: Activity? = null

    override fun log(event: Event) {
        firebaseAnalytics.logEvent(
            event.name,
            Bundle().apply {
                for (param in event.paramList) {
                    when (param) {
                        is Event.Param.Boolean -> putString(param.key, param.value.toString())
                        is Event.Param.Double -> putDouble(param.key, param.value)
                        is Event.Param.Int -> putInt(param.key, param.value)
                        is Event.Param.String -> putString(param.key, param.value)
                        else -> Unit
                    }
                }
            }
        )
    }

    override fun log(screen: EventScreen) {
        // Wait for resume Activity
        handler.postDelayed({
            // The local copy makes the null check and the class lookup use the same Activity, even
            // if a lifecycle callback changes the field in between.
            val currentActivity = currentActivity
            if (currentActivity != null) {
                firebaseAnalytics.logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.name)
                        putString(FirebaseAnalytics.Param.SCREEN_CLASS, currentActivity::class.java.simpleName)
                    }
                )
            }
        }, 1000)
    }

    fun createScreenLifecycleListener() = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit

        override fun onActivityPaused(activity: Activity) {
            // Cleared on pause, so a screen logged while no Activity is in the foreground is
            // dropped instead of being attributed to a stale one.
            currentActivity = null
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) = Unit
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Collection stays off in debug builds whatever value is passed.
        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled && !Constants.isDebug)
    }

    override fun setUserProperty(userProperty: UserProperty) {
        firebaseAnalytics.setUserProperty(userProperty.key, userProperty.value)
    }
}
