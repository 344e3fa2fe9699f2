package account.phone.confirm

import app.compose.state.FeedbackType
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.app.StringResource

/**
 * What the phone confirmation screen shows: the number being typed, its alert and feedback, and how
 * often the country was changed.
 */
data class PhoneConfirmationState(
    val phoneNumber: PhoneNumber,
    val inProgress: Boolean = false,
    val alert: StringResource? = null,
    val feedbackType: FeedbackType = FeedbackType.None,
    val count: Int = 0,
    val focused: Boolean = false,
) {
    // Continue is off while a request runs; a blank number gets the view model's alert.
    val continueEnabled = !inProgress
}
