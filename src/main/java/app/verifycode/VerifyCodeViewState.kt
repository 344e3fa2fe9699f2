/*
 * Holds the verify-code screen's immutable state and derives from it which inputs are enabled and
 * the joined code string.
 */
package app.verifycode

import com.seldafen.base.account.phone.PhoneNumber

data class VerifyCodeViewState(
    val phoneNumber: PhoneNumber,
    val isInProgress: Boolean = false,
    val code1: String = "",
    val code2: String = "",
    val code3: String = "",
    val code4: String = "",
    val countdownTime: Long = 0L,
    val isResendCodeTimePassed: Boolean = false,
) {
    val isInputEnabled = !isInProgress

    // Each code field becomes editable only once all previous fields hold a digit.
    val isSecondFieldEnabled = !isInProgress && code1.isNotBlank()
    val isThirdFieldEnabled = !isInProgress && code1.isNotBlank() && code2.isNotBlank()
    val isFourthFieldEnabled = !isInProgress && code1.isNotBlank() && code2.isNotBlank() && code3.isNotBlank()

    val isResendEnabled = isResendCodeTimePassed

    /**
     * Joins the four fields in order, so "1", "2", "3" and "" give "123", and a blank field makes
     * the result shorter.
     */
    val allCodes = code1 + code2 + code3 + code4
}
