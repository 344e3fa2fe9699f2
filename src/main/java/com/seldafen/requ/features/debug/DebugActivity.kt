package com.seldafen.requ.features.debug

import android.app.Activity
import android.view.MotionEvent
import app.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean

class DebugActivity : BaseActivity() {

    companion object {
        /**
         * This is shared by all instances through the companion object. It starts false, and
         * getIgnoreFlag always returns this same AtomicBoolean.
         */
        private val ignoreFlag = AtomicBoolean(false)
        fun getIgnoreFlag() = ignoreFlag

        // Only forwards the event to the callback and returns its result.
        fun handleIgnoredEvent(activity: Activity, event: MotionEvent?, onEventIgnored: (MotionEvent?) -> Boolean): Boolean {
            return onEventIgnored(event)
        }
    }
}
