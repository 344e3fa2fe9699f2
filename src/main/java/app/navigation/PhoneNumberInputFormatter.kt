/*
 * Formats a phone number for one country as the user types it, using libphonenumber's as-you-type
 * formatter, and returns the text without the country's calling code. formatWithCountryCode puts
 * the code back in front of the same filtered text. formattedPrefix is the country's example
 * mobile number in international format, with the calling code stripped.
 */
package app.navigation

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seldafen.base.account.phone.PhoneNumber

class PhoneNumberInputFormatter(private val country: PhoneNumber.Country): FilteredTextTransformation() {
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    private val asYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(country.countryCode)
    /**
     * Null if the example lookup or the formatting throws.
     */
    val formattedPrefix = try {
        phoneNumberUtil.format(
            phoneNumberUtil.getExampleNumberForType(country.countryCode, PhoneNumberUtil.PhoneNumberType.MOBILE),
            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL,
        ).removePrefix(country.phoneCode).trim()
    } catch (_: Throwable) { null }

    override fun shouldKeep(character: Char): Boolean {
        return !character.isDigit()
    }

    override fun filter(input: CharSequence): CharSequence {
        val number = "${country.phoneCode}$input"
            .takeIf { it.isNotBlank() }?.let {
                if (it.isNotEmpty()) {
                    "${if (it[0] == '0') '+' else it[0]}${it.substring(1)}"
                } else it
            }?.filter { it.isDigit() || it == '+' } ?: return input
        // The formatter keeps state between calls, so it is cleared first. Each inputDigit returns
        // the whole text so far, so the last result is the complete formatted number.
        asYouTypeFormatter.clear()
        var result = ""
        number.forEach { c ->
            result = asYouTypeFormatter.inputDigit(c)
        }
        return result.removePrefix(country.phoneCode).trim()
    }

    fun formatWithCountryCode(phoneNumber: PhoneNumber): CharSequence {
        return "${phoneNumber.country.phoneCode} ${filter(phoneNumber.number)}"
    }
}
