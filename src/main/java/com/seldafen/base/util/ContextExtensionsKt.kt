/*
 * Reads the running app's own package metadata through PackageManager, picking the newer or the
 * deprecated API by SDK level. It reports a SHA-256 hex digest of the first signing certificate
 * and the name of the installing package. Both public functions return "undefined" instead of
 * throwing when a value is absent or any call fails.
 */
package com.seldafen.base.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

@OptIn(ExperimentalStdlibApi::class)
fun Context.findAppSignature(): String =
    try {
        MessageDigest.getInstance("SHA-256").run {
            // Only the first signer is hashed, and an empty array gives "undefined"; a null
            // signing block throws at the helper's !!, and the catch below maps that to
            // "undefined" too.
            val signature = getApkSignaturesCompat().firstOrNull()
            if (signature != null) {
                update(signature.toByteArray())
                digest().toHexString()
            } else {
                "undefined"
            }
        }
    } catch (error: Throwable) {
        "undefined"
    }

fun Context.findInstallSource(): String =
    try {
        // From API 30 (R) the install source API is used; the trailing ?: covers a null installer
        // name in either branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            packageManager.getInstallerPackageName(packageName)
        } ?: "undefined"
    } catch (error: Throwable) {
        "undefined"
    }

private fun Context.getApkSignaturesCompat(): Array<Signature> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getPackageInfoCompat().signingInfo!!.apkContentsSigners
    } else {
        @Suppress("DEPRECATION")
        getPackageInfoCompat().signatures!!
    }

private fun Context.getPackageInfoCompat(): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
    } else {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
    }
