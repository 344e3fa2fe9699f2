/*
 * Sealed failure types for date-of-birth validation; the year and month cases keep the offending
 * value, typed Any, in both the property and the message.
 */
package com.seldafen.base.user.date_of_birth

sealed class DateOfBirthException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    data class YearInTheFuture(val year: Any) : DateOfBirthException("Date of birth year=$year is in the future")
    data class YearTooFarIntoPast(val year: Any) : DateOfBirthException("Date of birth year=$year is too far into the past")
    data object TooShort : DateOfBirthException("Date of birth too short")
    data object TooLong : DateOfBirthException("Date of birth too long")
    data class InvalidMonth(val month: Any) : DateOfBirthException("Date of birth month=$month is invalid")
}
