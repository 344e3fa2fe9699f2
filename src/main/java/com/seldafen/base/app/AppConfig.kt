/*
 * Immutable holder for version, package and OS details, plus an optional UID.
 */
package com.seldafen.base.app

data class AppConfig(
    val versionName: String,
    val versionCode: Int,
    val packageName: String,
    val osVersion: String,
    val appsFlyerUid: String?,
)
