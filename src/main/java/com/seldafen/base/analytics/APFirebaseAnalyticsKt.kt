/*
 * Creates APFirebaseAnalytics on the default Firebase instance and registers its lifecycle
 * listener, which screen logging needs to find the resumed Activity.
 */
package com.seldafen.base.analytics

import android.app.Application
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

fun APFirebaseAnalytics(
    application: Application,
): APFirebaseAnalytics {
    val analytics = APFirebaseAnalytics(
        firebaseAnalytics = Firebase.analytics,
    )
    application.registerActivityLifecycleCallbacks(analytics.createScreenLifecycleListener())
    return analytics
}
