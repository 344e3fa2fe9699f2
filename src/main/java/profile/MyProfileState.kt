package profile

import com.seldafen.base.account.Account
import com.seldafen.base.app.permission.PermissionState

/** The My profile tab: the signed-in account and the permission states its rows show. */
data class MyProfileState(
    val account: Account,
    val locationPermission: PermissionState? = null,
    val notificationsPermission: PermissionState? = null,
)
