/*
 * Wraps a permission type that was not granted in a typed exception whose message names that type.
 */
package com.seldafen.base.app.permission

sealed class PermissionException(message: String) : Exception(message) {
    class NotGranted(val type: PermissionState.Type) : PermissionException("Permission: $type not granted!")
}
