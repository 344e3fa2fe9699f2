/*
 * Checks a six-character date-of-birth string, read as two month digits followed by four year
 * digits. invoke moves to the injected IO dispatcher, may log the input, then runs the length,
 * month and year checks in that order inside runCatching, so the Result holds either the unchanged
 * input or the first exception thrown. Length goes first because the month and year checks slice
 * by fixed offsets that only line up at six characters.
 */
package com.seldafen.base.user.date_of_birth

import android.util.Log

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ValidateDateOfBirthInteractor @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        private const val ALLOWED_PAST_YEARS:Int = 100
        private const val DATE_OF_BIRTH_LENGTH:Int = 6
        private const val TAG:String = "ValidateDateOfBirthInteractor"
    }

    /**
     * Created once per instance, so the year read later is the one from construction time, not
     * from each call.
     */
    private val calendar:Calendar = Calendar.getInstance()

    @Throws(DateOfBirthException.TooLong::class, DateOfBirthException.TooShort::class)
    internal fun validateLength(value:String){
        if(value.length < DATE_OF_BIRTH_LENGTH) throw DateOfBirthException.TooShort
        if(value.length > DATE_OF_BIRTH_LENGTH) throw DateOfBirthException.TooLong
    }

    @Throws(DateOfBirthException.InvalidMonth::class)
    internal fun validateMonth(value: String){
        // At six characters, dropping the last four leaves the two month digits; a non-numeric
        // value makes toInt throw NumberFormatException, which runCatching in invoke also
        // captures.
        val month:String = value.dropLast (4)


        if(month.toInt() < 1 || month.toInt() > 12 ) {
            throw DateOfBirthException.InvalidMonth(month)
        }
    }

    @Throws(DateOfBirthException.YearInTheFuture::class, DateOfBirthException.YearTooFarIntoPast::class)
    internal fun validateYear(value:String){
        val year:String = value.drop (2)
        val yearCurrent:Int = calendar.get(Calendar.YEAR)

        if(year.toInt() > yearCurrent) {
            throw DateOfBirthException.YearInTheFuture(year)
        }

        // With current year Y, any year at or below Y−101 fails, so together with the future check
        // the accepted range is Y−100 through Y.
        if(yearCurrent - (ALLOWED_PAST_YEARS + 1) >= year.toInt()) {
            throw DateOfBirthException.YearTooFarIntoPast(year)
        }
    }

    suspend operator fun invoke(dateOfBirth:String):Result<String> = withContext(ioDispatcher){
        val message = "invoke() dateOfBirth=$dateOfBirth"
        val type = APLogger.Type.Debug
        // Both logging paths are on only when Constants.isDebug is true; otherwise the whole block
        // is skipped.
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        if (logToLogcat || logToCrashlytics) {
            try {
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (logToLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(TAG, text)
                        APLogger.Type.Verbose -> Log.v(TAG, text)
                        APLogger.Type.Debug -> Log.d(TAG, text)
                        APLogger.Type.Warning -> Log.w(TAG, text, null)
                        APLogger.Type.Error -> Log.e(TAG, text, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$TAG: $text")
                }
            } catch (e: Throwable) {
                // Fall back to stdout when logging itself fails
                if (logToLogcat) {
                    println("[$TAG]: $message")
                }
            }
        }

        // map swaps the Unit success value for the original string; failures pass through
        // unchanged.
        return@withContext runCatching {
            validateLength(dateOfBirth)
            validateMonth(dateOfBirth)
            validateYear(dateOfBirth)
        }.map { dateOfBirth }
    }

}
