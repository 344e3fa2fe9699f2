package com.seldafen.base.app.permission

import android.Manifest
import android.annotation.SuppressLint

/**
 * A permission is in one of three singleton states. Equality is by type, so comparing to the
 * object and calling equals give the same result.
 */
sealed interface PermissionState {
    data object ShowRationale : PermissionState

    data object Request : PermissionState

    data object Granted : PermissionState

    /**
     * InlinedApi is suppressed because POST_NOTIFICATIONS belongs to a newer API level. Its string
     * constant is inlined rather than looked up at runtime.
     */
    @SuppressLint("InlinedApi")
    enum class Type(val reference: String) {
        LocationFine(Manifest.permission.ACCESS_FINE_LOCATION),
        LocationCoarse(Manifest.permission.ACCESS_COARSE_LOCATION),
        Notification(Manifest.permission.POST_NOTIFICATIONS),
        Camera(Manifest.permission.CAMERA),
        GetAccounts(Manifest.permission.GET_ACCOUNTS),
        Microphone(Manifest.permission.RECORD_AUDIO);

        /**
         * The key is built from the constant's name, for example "key.permission_asked_Camera".
         * Renaming a constant therefore changes its key.
         */
        val key: String
            get() = "key.permission_asked_$name"
    }
}
