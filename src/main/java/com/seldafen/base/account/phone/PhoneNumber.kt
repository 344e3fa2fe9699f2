/*
 * Holds a phone number as a country, with dialling code, region code and emoji flag, plus the
 * local digits.
 */
package com.seldafen.base.account.phone

import com.seldafen.base.Constants

data class PhoneNumber(
    val country: Country = Constants.FALLBACK_COUNTRY,
    val number: String = ""
) {

    /**
     * Set once in the body, so it is outside equals and the copy arguments; "+49" and "301234"
     * give "+49301234" with no separator.
     */
    val fullNumber = country.phoneCode + number

    constructor(phoneCode: String, phoneNumber: String, countryCode: String) : this(
        country = Country(phoneCode, countryCode),
        number = phoneNumber
    )

    fun isBlank() = number.isBlank()

    data class Country(
        val phoneCode: String,
        val countryCode: String,
        val flag: String = createFlag(countryCode)
    ) {

        companion object {
            // Maps each letter of the country code onto its regional indicator symbol
            fun createFlag(countryCode: String): String {
                // Needs at least two characters; a shorter code throws here, and so does building
                // a Country without an explicit flag, since flag defaults to this call.
                val firstLetter = Character.codePointAt(countryCode, 0) + 127397
                val secondLetter = Character.codePointAt(countryCode, 1) + 127397

                return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
            }
        }
    }
}
