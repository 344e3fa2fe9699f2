/*
 * Lets an activity get a permission's state through a new interactor on each call.
 */
package com.seldafen.base.app.permission

import android.app.Activity

fun Activity.permissionStateFor(permission: PermissionState.Type): PermissionState {
    return PermissionStateInteractor(this)(permission)
}
