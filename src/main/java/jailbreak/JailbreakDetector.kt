package jailbreak

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.io.File

/**
 * Tells whether the device is rooted: a build signed with test keys, an su binary on a usual
 * path, or an installed root manager app. [isDebug] logs what was found.
 */
class JailbreakDetector(private val context: Context) {
    var isDebug: Boolean = false

    fun isJailbroken(): Boolean {
        val testKeys = Build.TAGS?.contains("test-keys") == true
        val suBinary = SU_PATHS.any { File(it, "su").exists() }
        val rootApp = ROOT_PACKAGES.any { isInstalled(it) }
        if (isDebug) {
            Log.d("JailbreakDetector", "testKeys=$testKeys, suBinary=$suBinary, rootApp=$rootApp")
        }
        return testKeys || suBinary || rootApp
    }

    private fun isInstalled(packageName: String) = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private companion object {
        val SU_PATHS = listOf("/system/bin", "/system/xbin", "/sbin", "/system/sd/xbin", "/data/local/xbin", "/data/local/bin", "/su/bin")
        val ROOT_PACKAGES = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.noshufou.android.su")
    }
}
