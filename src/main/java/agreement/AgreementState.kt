package agreement

/**
 * The entry point's state: whether the terms are agreed and whether the missing agreement is shown
 * as an error. The buttons stay enabled, so a tap without agreement shows the alert.
 */
data class AgreementState(
    val isAgreementGiven: Boolean = false,
    val showAgreementError: Boolean = false,
) {
    val isAgreed: Boolean get() = isAgreementGiven
    val isAgreeEnabled: Boolean get() = true
    val isCreateAccountEnabled: Boolean get() = true
    val isLoginEnabled: Boolean get() = true
    val isContinueEnabled: Boolean get() = isAgreementGiven
}
