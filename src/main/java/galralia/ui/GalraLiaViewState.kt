/*
 * Immutable snapshot of the phone-number screen. Every field has a default, so GalraLiaViewState()
 * is a complete initial state.
 */
package galralia.ui

import app.compose.state.FeedbackType
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.app.StringResource
import com.seldafen.requ.R

data class GalraLiaViewState(
    val phoneNumber: PhoneNumber = PhoneNumber(),
    val phoneNumberTextBoxLabel: StringResource = StringResource.Id(R.string.core_label_phone_number),
    val phoneNumberTextBoxPlaceholder: StringResource = StringResource.Id(R.string.core_label_phone_number),
    val phoneNumberTextBoxErrorText: StringResource? = null,
    val phoneNumberTextBoxState: FeedbackType = FeedbackType.None,
    val phoneNumberTextBoxClickCount: Int = 0,
    val phoneNumberFocused: Boolean = false,
    val isInProgress: Boolean = false,
) {
    /**
     * Declared in the class body, so it is computed once per instance and left out of equals, copy
     * and toString.
     */
    val hasPhoneNumber: Boolean = phoneNumber.isBlank().not()
}
