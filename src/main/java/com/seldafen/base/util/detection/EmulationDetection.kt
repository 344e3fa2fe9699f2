/*
 * Builds a report of emulator signs for the running device by checking Build properties, known
 * file paths and the telephony operator name. Each check yields a label paired with a boolean,
 * only the true pairs are kept, and their labels are folded into one summary string. Any throwable
 * during the checks is recorded to Crashlytics and turns the result into "failed".
 */
package com.seldafen.base.util.detection

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.File

@Suppress("unused")
fun Context.findEmulation(): String {
    // An exception from File.exists ends the check for the whole group and reports the group as
    // absent, so it does not reach the outer catch.
    fun checkFiles(paths: Array<String>) = try {
        paths.any { File(it).exists() }
    } catch (e: Throwable) {
        false
    }

    // The outer try covers reading the Build fields as well as running every check.
    return try {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val brand = Build.BRAND
        val product = Build.PRODUCT
        val device = Build.DEVICE
        val fingerprint = Build.FINGERPRINT
        val board = Build.BOARD
        val hardware = Build.HARDWARE

        // Every check runs when the list is built, with no short-circuit between them; the label
        // of each pair is the text that appears in the output, so renaming a label changes the
        // reported string.
        val result = listOf(
            "Manufacturer=Genymotion" to (manufacturer.contains("Genymotion")),
            "Manufacturer=Genymobile" to (manufacturer.contains("Genymobile")),
            "Manufacturer=unknown" to (manufacturer.contains("unknown")),
            "Model=google_sdk" to (model.contains("google_sdk")),
            "Model=droid4x" to (model.contains("droid4x", ignoreCase = true)),
            "Model=Emulator" to (model.contains("Emulator")),
            "Model=Android_SDK" to (model.contains("Android SDK built for x86")),
            "Product=sdk" to (product == ("sdk")),
            "Product=google_sdk" to (product == ("google_sdk")),
            "Product=sdk_x86" to (product == ("sdk_x86")),
            "Product=sdk_gphone64_arm64" to (product == ("sdk_gphone64_arm64")),
            "Product=vbox86p" to (product == ("vbox86p")),
            "Product=emulator" to (product == ("emulator")),
            "Product=simulator" to (product == ("simulator")),
            "Product=nox" to (product.contains("nox", ignoreCase = true)),
            "Hardware=goldfish" to (hardware == ("goldfish")),
            "Hardware=ranchu" to (hardware == ("ranchu")),
            "Hardware=vbox86" to (hardware == ("vbox86")),
            "Hardware=nox" to (hardware.contains("nox", ignoreCase = true)),
            "Fingerprint=generic" to fingerprint.startsWith("generic"),
            "Fingerprint=unknown" to fingerprint.startsWith("unknown"),
            "Board=nox" to (board.contains("nox", ignoreCase = true)),
            "Brand=generic" to (brand.startsWith("generic") && device.startsWith("generic")),
            "File=geny" to checkFiles(
                arrayOf(
                    "/dev/socket/genyd",
                    "/dev/socket/baseband_genyd"
                )
            ),
            "File=andy" to checkFiles(
                arrayOf(
                    "fstab.andy",
                    "ueventd.andy.rc"
                )
            ),
            "File=nox" to checkFiles(
                arrayOf(
                    "fstab.nox",
                    "init.nox.rc",
                    "ueventd.nox.rc"
                )
            ),
            "File=x86" to checkFiles(
                arrayOf(
                    "ueventd.android_x86.rc",
                    "x86.prop",
                    "ueventd.ttVM_x86.rc",
                    "init.ttVM_x86.rc",
                    "fstab.ttVM_x86",
                    "fstab.vbox86",
                    "init.vbox86.rc",
                    "ueventd.vbox86.rc"
                )
            ),
            "File=pipes" to checkFiles(arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")),
            "Telephony=Operator_Android" to ((getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?.networkOperatorName.equals("android", ignoreCase = true)),
        ).filter { it.second }

        // Example: if only Hardware=ranchu and File=pipes match, the result is
        // "emulator:2:Hardware=ranchu|File=pipes"; take(100) applies only to the joined labels, so
        // the count prefix stays exact even when the labels are cut.
        if (result.isEmpty()) {
            "undetected"
        } else {
            "emulator:${result.size}:" + result.joinToString("|") { it.first }.take(100)
        }
    } catch (e: Throwable) {
        // Any throwable from the checks, including from getSystemService, is reported here, and
        // the caller gets "failed" instead of an exception.
        Firebase.crashlytics.recordException(e)
        "failed"
    }
}
