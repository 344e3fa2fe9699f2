/*
 * Classifies a PhoneNumber as blank, valid or invalid using libphonenumber. For a valid number it
 * returns the number re-split into country and local part, in both E.164 and international format.
 * invoke checks blankness first, then parses the joined full number with the region as a hint. It
 * wraps each formatted string back into a PhoneNumber through createFromFullPhoneNumber. The call
 * and its result are logged in debug builds only.
 */
package com.seldafen.base.account.phone.validate

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.account.phone.createFromFullPhoneNumber
import com.seldafen.base.app.APLogger
import javax.inject.Inject
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat

class ValidatePhoneNumberInteractor @Inject constructor(
    private val phoneNumberUtil: PhoneNumberUtil
) {

    operator fun invoke(phoneNumber: PhoneNumber): PhoneNumberResult {
        log("invoke() phoneNumber=$phoneNumber")
        // Only the local digits are checked, so a number that carries just a country code is
        // Blank, not Invalid.
        return if (phoneNumber.isBlank()) {
            PhoneNumberResult.Blank
        } else {
            try {
                val countryCode = phoneNumber.country.countryCode
                // A string that cannot be parsed throws, and the catch below turns that into
                // Invalid.
                val phoneNumberUtilResult = phoneNumberUtil.parse(phoneNumber.fullNumber, countryCode)

                if (phoneNumberUtil.isValidNumber(phoneNumberUtilResult)) {
                    val e164PhoneNumber = phoneNumberUtil.format(phoneNumberUtilResult, PhoneNumberFormat.E164)
                    val internationalPhoneNumber =
                        phoneNumberUtil.format(phoneNumberUtilResult, PhoneNumberFormat.INTERNATIONAL)

                    // Both parts reuse the input region code, so the dialling prefix is stripped
                    // only when the formatted string begins with that region's code.
                    PhoneNumberResult.Valid(
                        e164PhoneNumber = phoneNumberUtil.createFromFullPhoneNumber(
                            countryCode = countryCode,
                            fullNumber = e164PhoneNumber
                        ),
                        internationalPhoneNumber = phoneNumberUtil.createFromFullPhoneNumber(
                            countryCode = countryCode,
                            fullNumber = internationalPhoneNumber
                        )
                    )
                } else {
                    PhoneNumberResult.Invalid
                }
            } catch (e: Exception) {
                // Catches any exception, not only parse errors, so any failure inside the try
                // yields Invalid.
                PhoneNumberResult.Invalid
            }
        }.also { log("invoke() result=$it") }
    }

    // Debug-only logging to logcat and Crashlytics
    private fun log(message: String) {
        // Both outputs follow the same debug flag, so release builds skip the logging entirely.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                if (logToConsole) {
                    Log.d(TAG, text)
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$TAG: $text")
                }
            } catch (e: Throwable) {
                // Any failure in building or writing the text falls back to stdout with the bare
                // message.
                if (logToConsole) {
                    println("[$TAG]: $message")
                }
            }
        }
    }

    sealed class PhoneNumberResult {
        data class Valid(
            val e164PhoneNumber: PhoneNumber,
            val internationalPhoneNumber: PhoneNumber
        ) : PhoneNumberResult()

        data object Blank : PhoneNumberResult()
        data object Invalid : PhoneNumberResult()
    }

    companion object {
        private const val TAG = "ValidatePhoneNumberInteractor"
    }
}
