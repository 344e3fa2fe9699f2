/*
 * Sorts a permission for an activity into one of three states: granted, needs a rationale, or can
 * be requested. The grant check runs first, so the rationale query only decides between the other
 * two.
 */
package com.seldafen.base.app.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionStateInteractor(private val activity: Activity) {
    operator fun invoke(permission: PermissionState.Type): PermissionState {
        return when {
            activity.isPermissionGranted(permission) -> PermissionState.Granted
            // This is true only when the system advises explaining the permission, so first-time
            // requests fall through to Request.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.reference) -> PermissionState.ShowRationale
            else -> PermissionState.Request
        }
    }

    private fun Activity.isPermissionGranted(type: PermissionState.Type) =
        ContextCompat.checkSelfPermission(this, type.reference) == PackageManager.PERMISSION_GRANTED
}
