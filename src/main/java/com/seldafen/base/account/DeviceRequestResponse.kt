/*
 * Holds a device record that kotlinx.serialization reads and writes, covering identifiers, app and
 * OS details, permissions, location and environment flags.
 */
package com.seldafen.base.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an object missing any key still decodes, with that field
 * left null. Only the two permission fields use different key names, locPerm and notifPerm.
 */
@Serializable
data class DeviceRequestResponse(
    val installKey: String? = null,
    val userId: String? = null,
    val attributionId: String? = null,
    val fid: String? = null,
    val gcmId: String? = null,
    val maid: String? = null,
    val deviceType: String? = null,
    val osVersion: String? = null,
    @SerialName("locPerm") val locationPermission: String? = null,
    @SerialName("notifPerm") val notificationPermission: String? = null,
    val versionCode: Int? = null,
    val city: String? = null,
    val locale: String? = null,
    val country: String? = null,
    val region: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val signInMethod: String? = null,
    val source: String? = null,
    val installSource: String? = null,
    val appSignature: String? = null,
    val emulation: String? = null,
    val vpn: String? = null,
)
