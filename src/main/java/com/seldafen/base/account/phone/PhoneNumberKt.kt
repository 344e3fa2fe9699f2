/*
 * Builds PhoneNumber values from a region code through libphonenumber, looking up its dialling
 * code and falling back to the default country's code when the lookup returns 0 for an unknown
 * region.
 */
@file:JvmName("PhoneNumberKt")

package com.seldafen.base.account.phone

import com.seldafen.base.Constants
import com.google.i18n.phonenumbers.PhoneNumberUtil

fun PhoneNumberUtil.createFromFullPhoneNumber(countryCode: String, fullNumber: String): PhoneNumber {
    val phoneCode = getCountryCodeForRegion(countryCode)
        .takeIf { it != 0 }
        ?.let { phoneCode -> "+$phoneCode" }
        ?: Constants.FALLBACK_COUNTRY.phoneCode

    return PhoneNumber(
        phoneCode = phoneCode,
        countryCode = countryCode,
        phoneNumber = fullNumber
            .removePrefix(phoneCode)
            .trim()
    )
}

fun PhoneNumberUtil.createPhoneNumber(countryCode: String): PhoneNumber {
    val phoneCode = getCountryCodeForRegion(countryCode)
        .takeIf { it != 0 }
        ?.let { phoneCode -> "+$phoneCode" }
        ?: Constants.FALLBACK_COUNTRY.phoneCode

    return PhoneNumber(country = PhoneNumber.Country(phoneCode = phoneCode, countryCode = countryCode))
}
